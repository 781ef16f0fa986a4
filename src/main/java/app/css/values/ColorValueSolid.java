/*
 * Wraps a SolidColor as one ColorValue case, held in a final field.
 */
package app.css.values;

public final class ColorValueSolid extends ColorValue {
    public final SolidColor value;

    public ColorValueSolid(SolidColor value) {
        this.value = value;
    }
}
