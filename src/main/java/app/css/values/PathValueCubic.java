/*
 * Wraps a CubicPath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueCubic extends PathValue {
    public final CubicPath value;

    public PathValueCubic(CubicPath value) {
        this.value = value;
    }
}
