/*
 * Wraps a TextDecoration as one TextStyleValue case, held in a final field.
 */
package app.css.values;

public final class TextValueDecoration extends TextStyleValue {
    public final TextDecoration value;

    public TextValueDecoration(TextDecoration value) {
        this.value = value;
    }
}
