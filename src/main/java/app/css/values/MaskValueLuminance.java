/*
 * Wraps a LuminanceMask as one MaskValue case, held in a final field.
 */
package app.css.values;

public final class MaskValueLuminance extends MaskValue {
    public final LuminanceMask value;

    public MaskValueLuminance(LuminanceMask value) {
        this.value = value;
    }
}
