/*
 * Wraps a FlexibleLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueFlexible extends LengthValue {
    public final FlexibleLength value;

    public LengthValueFlexible(FlexibleLength value) {
        this.value = value;
    }
}
