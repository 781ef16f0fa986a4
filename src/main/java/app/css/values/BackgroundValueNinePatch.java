/*
 * Wraps a NinePatchBackground as one BackgroundValue case, held in a single final field.
 */
package app.css.values;

public final class BackgroundValueNinePatch extends BackgroundValue {
    public final NinePatchBackground value;

    public BackgroundValueNinePatch(NinePatchBackground value) {
        this.value = value;
    }
}
