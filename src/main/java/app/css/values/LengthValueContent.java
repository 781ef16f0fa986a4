/*
 * Wraps a ContentLength as one LengthValue case, held in a final field.
 */
package app.css.values;

public final class LengthValueContent extends LengthValue {
    public final ContentLength value;

    public LengthValueContent(ContentLength value) {
        this.value = value;
    }
}
