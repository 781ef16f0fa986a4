/*
 * Wraps a TextCursor as one CursorValue case, held in a final field.
 */
package app.css.values;

public final class CursorValueText extends CursorValue {
    public final TextCursor value;

    public CursorValueText(TextCursor value) {
        this.value = value;
    }
}
