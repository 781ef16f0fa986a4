/*
 * Wraps a ClosePath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueClose extends PathValue {
    public final ClosePath value;

    public PathValueClose(ClosePath value) {
        this.value = value;
    }
}
