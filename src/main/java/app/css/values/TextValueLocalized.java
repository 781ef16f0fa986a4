/*
 * Wraps a LocalizedText as one TextValue case, held in a final field.
 */
package app.css.values;

public final class TextValueLocalized extends TextValue {
    public final LocalizedText value;

    public TextValueLocalized(LocalizedText value) {
        this.value = value;
    }
}
