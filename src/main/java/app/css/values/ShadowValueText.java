/*
 * Wraps a TextShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueText extends ShadowValue {
    public final TextShadow value;

    public ShadowValueText(TextShadow value) {
        this.value = value;
    }
}
