/*
 * Wraps an AutoUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueAuto extends UnitValue {
    public final AutoUnit value;

    public UnitValueAuto(AutoUnit value) {
        this.value = value;
    }
}
