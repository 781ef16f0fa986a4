/*
 * Wraps a BlurFilter as one FilterValue case, held in a final field.
 */
package app.css.values;

public final class FilterValueBlur extends FilterValue {
    public final BlurFilter value;

    public FilterValueBlur(BlurFilter value) {
        this.value = value;
    }
}
