/*
 * Wraps a WrapUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueWrap extends UnitValue {
    public final WrapUnit value;

    public UnitValueWrap(WrapUnit value) {
        this.value = value;
    }
}
