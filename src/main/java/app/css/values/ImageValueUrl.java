/*
 * Wraps a UrlImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueUrl extends ImageValue {
    public final UrlImage value;

    public ImageValueUrl(UrlImage value) {
        this.value = value;
    }
}
