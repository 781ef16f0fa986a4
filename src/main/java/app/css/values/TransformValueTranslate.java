/*
 * Wraps a TranslateTransform as one TransformValue case, held in a single final field.
 */
package app.css.values;

public final class TransformValueTranslate extends TransformValue {
    public final TranslateTransform value;

    public TransformValueTranslate(TranslateTransform value) {
        this.value = value;
    }
}
