/*
 * Wraps a FixedSize as one SizeValue case, held in a final field.
 */
package app.css.values;

public final class SizeValueFixed extends SizeValue {
    public final FixedSize value;

    public SizeValueFixed(FixedSize value) {
        this.value = value;
    }
}
