/*
 * Wraps a RectShape as one ShapeValue case, held in a final field.
 */
package app.css.values;

public final class ShapeValueRect extends ShapeValue {
    public final RectShape value;

    public ShapeValueRect(RectShape value) {
        this.value = value;
    }
}
