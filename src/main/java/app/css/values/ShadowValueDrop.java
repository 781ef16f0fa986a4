/*
 * Wraps a DropShadow as one ShadowValue case, held in a final field.
 */
package app.css.values;

public final class ShadowValueDrop extends ShadowValue {
    public final DropShadow value;

    public ShadowValueDrop(DropShadow value) {
        this.value = value;
    }
}
