/*
 * Wraps a GifImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueGif extends ImageValue {
    public final GifImage value;

    public ImageValueGif(GifImage value) {
        this.value = value;
    }
}
