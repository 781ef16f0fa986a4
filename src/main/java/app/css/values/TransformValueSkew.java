/*
 * Wraps a SkewTransform as one TransformValue case, held in a final field.
 */
package app.css.values;

public final class TransformValueSkew extends TransformValue {
    public final SkewTransform value;

    public TransformValueSkew(SkewTransform value) {
        this.value = value;
    }
}
