/*
 * Wraps a MatrixTransform as one TransformValue case, held in a final field.
 */
package app.css.values;

public final class TransformValueMatrix extends TransformValue {
    public final MatrixTransform value;

    public TransformValueMatrix(MatrixTransform value) {
        this.value = value;
    }
}
