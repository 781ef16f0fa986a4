/*
 * Wraps a DensityUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueDensity extends UnitValue {
    public final DensityUnit value;

    public UnitValueDensity(DensityUnit value) {
        this.value = value;
    }
}
