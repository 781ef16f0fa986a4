/*
 * Wraps an OuterShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueOuter extends ShadowValue {
    public final OuterShadow value;

    public ShadowValueOuter(OuterShadow value) {
        this.value = value;
    }
}
