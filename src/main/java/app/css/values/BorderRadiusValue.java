/*
 * Wraps CornerRadii as one CornerValue case, held in a final field.
 */
package app.css.values;

public final class BorderRadiusValue extends CornerValue {
    public final CornerRadii value;

    public BorderRadiusValue(CornerRadii value) {
        this.value = value;
    }
}
