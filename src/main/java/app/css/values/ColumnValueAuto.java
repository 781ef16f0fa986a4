/*
 * Wraps AutoColumns as one ColumnValue case, held in a final field.
 */
package app.css.values;

public final class ColumnValueAuto extends ColumnValue {
    public final AutoColumns value;

    public ColumnValueAuto(AutoColumns value) {
        this.value = value;
    }
}
