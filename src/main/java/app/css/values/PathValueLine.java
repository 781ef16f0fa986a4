/*
 * Wraps a LinePath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueLine extends PathValue {
    public final LinePath value;

    public PathValueLine(LinePath value) {
        this.value = value;
    }
}
