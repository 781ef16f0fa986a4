/*
 * Wraps a RoundedRectShape as one ShapeOutlineValue case, held in a final field.
 */
package app.css.values;

public final class ShapeValueRoundedRect extends ShapeOutlineValue {
    public final RoundedRectShape value;

    public ShapeValueRoundedRect(RoundedRectShape value) {
        this.value = value;
    }
}
