/*
 * Wraps a BulletedList as one ListValue case, held in a final field.
 */
package app.css.values;

public final class ListValueBulleted extends ListValue {
    public final BulletedList value;

    public ListValueBulleted(BulletedList value) {
        this.value = value;
    }
}
