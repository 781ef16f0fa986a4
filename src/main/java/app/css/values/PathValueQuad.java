/*
 * Wraps a QuadPath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueQuad extends PathValue {
    public final QuadPath value;

    public PathValueQuad(QuadPath value) {
        this.value = value;
    }
}
