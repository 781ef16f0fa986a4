/*
 * Wraps a RoundedClip as one ClipValue case, held in a final field.
 */
package app.css.values;

public final class ClipValueRounded extends ClipValue {
    public final RoundedClip value;

    public ClipValueRounded(RoundedClip value) {
        this.value = value;
    }
}
