/*
 * Wraps a MatchUnit as one UnitValue case, held in a final field.
 */
package app.css.values;

public final class UnitValueMatch extends UnitValue {
    public final MatchUnit value;

    public UnitValueMatch(MatchUnit value) {
        this.value = value;
    }
}
