/*
 * Wraps a PercentUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValuePercent extends UnitValue {
    public final PercentUnit value;

    public UnitValuePercent(PercentUnit value) {
        this.value = value;
    }
}
