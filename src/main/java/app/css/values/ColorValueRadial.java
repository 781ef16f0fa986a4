/*
 * Wraps a RadialColor as one ColorValue case, held in a final field.
 */
package app.css.values;

public final class ColorValueRadial extends ColorValue {
    public final RadialColor value;

    public ColorValueRadial(RadialColor value) {
        this.value = value;
    }
}
