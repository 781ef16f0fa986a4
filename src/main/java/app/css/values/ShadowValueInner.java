/*
 * Wraps an InnerShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueInner extends ShadowValue {
    public final InnerShadow value;

    public ShadowValueInner(InnerShadow value) {
        this.value = value;
    }
}
