/*
 * Wraps a BackdropFilter as one BackgroundValue case, held in a final field.
 */
package app.css.values;

public final class FilterValueBackdrop extends BackgroundValue {
    public final BackdropFilter value;

    public FilterValueBackdrop(BackdropFilter value) {
        this.value = value;
    }
}
