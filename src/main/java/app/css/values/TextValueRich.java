/*
 * Wraps a RichText as one TextValue case, held in a final field.
 */
package app.css.values;

public final class TextValueRich extends TextValue {
    public final RichText value;

    public TextValueRich(RichText value) {
        this.value = value;
    }
}
