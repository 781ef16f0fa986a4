/*
 * Wraps a FontWeightRef as one FontValue case, held in a final field.
 */
package app.css.values;

public final class FontValueWeight extends FontValue {
    public final FontWeightRef value;

    public FontValueWeight(FontWeightRef value) {
        this.value = value;
    }
}
