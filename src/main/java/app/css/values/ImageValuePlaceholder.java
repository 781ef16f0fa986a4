/*
 * Wraps a PlaceholderImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValuePlaceholder extends ImageValue {
    public final PlaceholderImage value;

    public ImageValuePlaceholder(PlaceholderImage value) {
        this.value = value;
    }
}
