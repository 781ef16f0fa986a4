/*
 * Wraps a GrabCursor as one CursorValue case, held in a final field.
 */
package app.css.values;

public final class CursorValueGrab extends CursorValue {
    public final GrabCursor value;

    public CursorValueGrab(GrabCursor value) {
        this.value = value;
    }
}
