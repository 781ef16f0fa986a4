/*
 * Wraps a GlowShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueGlow extends ShadowValue {
    public final GlowShadow value;

    public ShadowValueGlow(GlowShadow value) {
        this.value = value;
    }
}
