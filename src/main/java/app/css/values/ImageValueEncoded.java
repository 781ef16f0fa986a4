/*
 * Wraps an EncodedImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueEncoded extends ImageValue {
    public final EncodedImage value;

    public ImageValueEncoded(EncodedImage value) {
        this.value = value;
    }
}
