/*
 * Wraps an AlphaMask as one MaskValue case, held in a final field.
 */
package app.css.values;

public final class MaskValueAlpha extends MaskValue {
    public final AlphaMask value;

    public MaskValueAlpha(AlphaMask value) {
        this.value = value;
    }
}
