/*
 * Wraps a CirclePath as one PathSegmentValue case, held in a final field.
 */
package app.css.values;

public final class PathValueCircle extends PathSegmentValue {
    public final CirclePath value;

    public PathValueCircle(CirclePath value) {
        this.value = value;
    }
}
