/*
 * Wraps GridRows as one GridValue case, held in a final field.
 */
package app.css.values;

public final class GridValueRows extends GridValue {
    public final GridRows value;

    public GridValueRows(GridRows value) {
        this.value = value;
    }
}
