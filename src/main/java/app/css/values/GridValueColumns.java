/*
 * Wraps GridColumns as one GridValue case, held in a final field.
 */
package app.css.values;

public final class GridValueColumns extends GridValue {
    public final GridColumns value;

    public GridValueColumns(GridColumns value) {
        this.value = value;
    }
}
