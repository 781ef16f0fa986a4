/*
 * Wraps an ImageBackground as one BackgroundValue case, held in a final field.
 */
package app.css.values;

public final class BackgroundValueImage extends BackgroundValue {
    public final ImageBackground value;

    public BackgroundValueImage(ImageBackground value) {
        this.value = value;
    }
}
