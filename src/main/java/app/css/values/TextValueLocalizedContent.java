/*
 * Wraps a LocalizedText as one TextContentValue case, held in a final field.
 */
package app.css.values;

public final class TextValueLocalizedContent extends TextContentValue {
    public final LocalizedText value;

    public TextValueLocalizedContent(LocalizedText value) {
        this.value = value;
    }
}
