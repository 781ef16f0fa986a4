/*
 * Wraps a ResourceImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueResource extends ImageValue {
    public final ResourceImage value;

    public ImageValueResource(ResourceImage value) {
        this.value = value;
    }
}
