/*
 * Wraps a RectClip as one ClipValue case, held in a final field.
 */
package app.css.values;

public final class ClipValueRect extends ClipValue {
    public final RectClip value;

    public ClipValueRect(RectClip value) {
        this.value = value;
    }
}
