/*
 * Wraps a PointerCursor as one CursorValue case, held in a final field.
 */
package app.css.values;

public final class CursorValuePointer extends CursorValue {
    public final PointerCursor value;

    public CursorValuePointer(PointerCursor value) {
        this.value = value;
    }
}
