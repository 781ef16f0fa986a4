/*
 * Wraps a MovePath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueMove extends PathValue {
    public final MovePath value;

    public PathValueMove(MovePath value) {
        this.value = value;
    }
}
