/*
 * Wraps a ViewportUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueViewport extends UnitValue {
    public final ViewportUnit value;

    public UnitValueViewport(ViewportUnit value) {
        this.value = value;
    }
}
