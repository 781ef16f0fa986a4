/*
 * Wraps a CircleShape as one ShapeValue case, held in a final field.
 */
package app.css.values;

public final class ShapeValueCircle extends ShapeValue {
    public final CircleShape value;

    public ShapeValueCircle(CircleShape value) {
        this.value = value;
    }
}
