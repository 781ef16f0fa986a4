/*
 * Wraps a MaximumLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueMaximum extends LengthValue {
    public final MaximumLength value;

    public LengthValueMaximum(MaximumLength value) {
        this.value = value;
    }
}
