/*
 * Wraps a RichText as one TextContentValue case, held in a final field.
 */
package app.css.values;

public final class TextValueRichContent extends TextContentValue {
    public final RichText value;

    public TextValueRichContent(RichText value) {
        this.value = value;
    }
}
