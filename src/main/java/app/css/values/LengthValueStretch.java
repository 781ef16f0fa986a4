/*
 * Wraps a StretchLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueStretch extends LengthValue {
    public final StretchLength value;

    public LengthValueStretch(StretchLength value) {
        this.value = value;
    }
}
