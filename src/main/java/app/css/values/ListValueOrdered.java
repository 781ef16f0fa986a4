/*
 * Wraps an OrderedList as one ListValue case, held in a final field.
 */
package app.css.values;

public final class ListValueOrdered extends ListValue {
    public final OrderedList value;

    public ListValueOrdered(OrderedList value) {
        this.value = value;
    }
}
