/*
 * Wraps an ExactLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueExact extends LengthValue {
    public final ExactLength value;

    public LengthValueExact(ExactLength value) {
        this.value = value;
    }
}
