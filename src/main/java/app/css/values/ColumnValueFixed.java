/*
 * Wraps FixedColumns as one ColumnValue case, held in a final field.
 */
package app.css.values;

public final class ColumnValueFixed extends ColumnValue {
    public final FixedColumns value;

    public ColumnValueFixed(FixedColumns value) {
        this.value = value;
    }
}
