/*
 * Wraps a FontSizeRef as one FontValue case, held in a final field.
 */
package app.css.values;

public final class FontValueSize extends FontValue {
    public final FontSizeRef value;

    public FontValueSize(FontSizeRef value) {
        this.value = value;
    }
}
