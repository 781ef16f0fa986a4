/*
 * Wraps a ThemedColor as one ColorValue case, held in a final field.
 */
package app.css.values;

public final class ColorValueThemed extends ColorValue {
    public final ThemedColor value;

    public ColorValueThemed(ThemedColor value) {
        this.value = value;
    }
}
