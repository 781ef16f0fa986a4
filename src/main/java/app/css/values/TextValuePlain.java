/*
 * Wraps a PlainText as one TextValue case, held in a final field.
 */
package app.css.values;

public final class TextValuePlain extends TextValue {
    public final PlainText value;

    public TextValuePlain(PlainText value) {
        this.value = value;
    }
}
