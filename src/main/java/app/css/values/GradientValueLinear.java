/*
 * Wraps a LinearGradient as one GradientValue case, held in a final field.
 */
package app.css.values;

public final class GradientValueLinear extends GradientValue {
    public final LinearGradient value;

    public GradientValueLinear(LinearGradient value) {
        this.value = value;
    }
}
