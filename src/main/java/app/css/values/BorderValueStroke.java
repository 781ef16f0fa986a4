/*
 * Wraps a StrokeBorder as one BorderValue case, held in a final field.
 */
package app.css.values;

public final class BorderValueStroke extends BorderValue {
    public final StrokeBorder value;

    public BorderValueStroke(StrokeBorder value) {
        this.value = value;
    }
}
