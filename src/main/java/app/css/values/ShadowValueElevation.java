/*
 * Wraps an ElevationShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueElevation extends ShadowValue {
    public final ElevationShadow value;

    public ShadowValueElevation(ElevationShadow value) {
        this.value = value;
    }
}
