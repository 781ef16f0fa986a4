/*
 * Wraps a ScaledUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueScaled extends UnitValue {
    public final ScaledUnit value;

    public UnitValueScaled(ScaledUnit value) {
        this.value = value;
    }
}
