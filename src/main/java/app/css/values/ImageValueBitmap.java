/*
 * Wraps a BitmapImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueBitmap extends ImageValue {
    public final BitmapImage value;

    public ImageValueBitmap(BitmapImage value) {
        this.value = value;
    }
}
