/*
 * Wraps a FontStyleRef as one FontValue case, held in a final field.
 */
package app.css.values;

public final class FontValueStyle extends FontValue {
    public final FontStyleRef value;

    public FontValueStyle(FontStyleRef value) {
        this.value = value;
    }
}
