/*
 * Wraps a RelativeUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueRelative extends UnitValue {
    public final RelativeUnit value;

    public UnitValueRelative(RelativeUnit value) {
        this.value = value;
    }
}
