/*
 * Wraps a RectPath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueRect extends PathValue {
    public final RectPath value;

    public PathValueRect(RectPath value) {
        this.value = value;
    }
}
