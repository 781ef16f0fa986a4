/*
 * Wraps a TintFilter as one FilterValue case, held in a final field.
 */
package app.css.values;

public final class FilterValueTint extends FilterValue {
    public final TintFilter value;

    public FilterValueTint(TintFilter value) {
        this.value = value;
    }
}
