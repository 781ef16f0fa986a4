/*
 * Wraps a ColumnSpan as one ColumnSpanValue case, held in a final field.
 */
package app.css.values;

public final class ColumnValueSpan extends ColumnSpanValue {
    public final ColumnSpan value;

    public ColumnValueSpan(ColumnSpan value) {
        this.value = value;
    }
}
