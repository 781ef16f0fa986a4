/*
 * Wraps a TemplateText as one TextValue case, held in a final field.
 */
package app.css.values;

public final class TextValueTemplate extends TextValue {
    public final TemplateText value;

    public TextValueTemplate(TemplateText value) {
        this.value = value;
    }
}
