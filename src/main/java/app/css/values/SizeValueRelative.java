/*
 * Wraps a RelativeSize as one SizeValue case, held in a final field.
 */
package app.css.values;

public final class SizeValueRelative extends SizeValue {
    public final RelativeSize value;

    public SizeValueRelative(RelativeSize value) {
        this.value = value;
    }
}
