/*
 * Wraps a RotateTransform as one TransformValue case, held in a final field.
 */
package app.css.values;

public final class TransformValueRotate extends TransformValue {
    public final RotateTransform value;

    public TransformValueRotate(RotateTransform value) {
        this.value = value;
    }
}
