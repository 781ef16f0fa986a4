/*
 * Wraps a VectorImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueVector extends ImageValue {
    public final VectorImage value;

    public ImageValueVector(VectorImage value) {
        this.value = value;
    }
}
