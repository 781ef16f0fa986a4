/*
 * Wraps a ScaleTransform as one TransformValue case, held in a final field.
 */
package app.css.values;

public final class TransformValueScale extends TransformValue {
    public final ScaleTransform value;

    public TransformValueScale(ScaleTransform value) {
        this.value = value;
    }
}
