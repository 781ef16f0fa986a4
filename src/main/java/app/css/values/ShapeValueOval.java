/*
 * Wraps an OvalShape as one ShapeOutlineValue case, held in a final field.
 */
package app.css.values;

public final class ShapeValueOval extends ShapeOutlineValue {
    public final OvalShape value;

    public ShapeValueOval(OvalShape value) {
        this.value = value;
    }
}
