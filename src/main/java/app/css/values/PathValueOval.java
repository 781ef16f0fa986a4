/*
 * Wraps an OvalPath as one PathValue case, held in a final field.
 */
package app.css.values;

public final class PathValueOval extends PathValue {
    public final OvalPath value;

    public PathValueOval(OvalPath value) {
        this.value = value;
    }
}
