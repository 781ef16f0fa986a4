/*
 * Wraps a FontUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueFont extends UnitValue {
    public final FontUnit value;

    public UnitValueFont(FontUnit value) {
        this.value = value;
    }
}
