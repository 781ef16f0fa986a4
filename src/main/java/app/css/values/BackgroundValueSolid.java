/*
 * Wraps a SolidBackground as one BackgroundValue case, held in a final field.
 */
package app.css.values;

public final class BackgroundValueSolid extends BackgroundValue {
    public final SolidBackground value;

    public BackgroundValueSolid(SolidBackground value) {
        this.value = value;
    }
}
