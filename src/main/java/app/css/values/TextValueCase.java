/*
 * Wraps a TextCase as one TextStyleValue case, held in a final field.
 */
package app.css.values;

public final class TextValueCase extends TextStyleValue {
    public final TextCase value;

    public TextValueCase(TextCase value) {
        this.value = value;
    }
}
