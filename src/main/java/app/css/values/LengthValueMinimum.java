/*
 * Wraps a MinimumLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueMinimum extends LengthValue {
    public final MinimumLength value;

    public LengthValueMinimum(MinimumLength value) {
        this.value = value;
    }
}
