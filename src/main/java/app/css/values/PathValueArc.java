/*
 * Wraps an ArcPath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueArc extends PathValue {
    public final ArcPath value;

    public PathValueArc(ArcPath value) {
        this.value = value;
    }
}
