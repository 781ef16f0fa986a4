/*
 * Wraps an SvgImage as one ImageValue case, held in a final field.
 */
package app.css.values;

public final class ImageValueSvg extends ImageValue {
    public final SvgImage value;

    public ImageValueSvg(SvgImage value) {
        this.value = value;
    }
}
