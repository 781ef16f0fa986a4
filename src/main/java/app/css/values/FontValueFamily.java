/*
 * Wraps a FontFamilyRef as one FontValue case, held in a final field.
 */
package app.css.values;

public final class FontValueFamily extends FontValue {
    public final FontFamilyRef value;

    public FontValueFamily(FontFamilyRef value) {
        this.value = value;
    }
}
