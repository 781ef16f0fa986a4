/*
 * Wraps a PathShape as one ShapeOutlineValue case, held in a final field.
 */
package app.css.values;

public final class ShapeValuePath extends ShapeOutlineValue {
    public final PathShape value;

    public ShapeValuePath(PathShape value) {
        this.value = value;
    }
}
