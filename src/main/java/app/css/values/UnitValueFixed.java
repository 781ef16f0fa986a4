/*
 * Wraps a FixedUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueFixed extends UnitValue {
    public final FixedUnit value;

    public UnitValueFixed(FixedUnit value) {
        this.value = value;
    }
}
