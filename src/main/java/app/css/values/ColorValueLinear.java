/*
 * Wraps a LinearColor as one ColorValue case, held in a final field.
 */
package app.css.values;

public final class ColorValueLinear extends ColorValue {
    public final LinearColor value;

    public ColorValueLinear(LinearColor value) {
        this.value = value;
    }
}
