/*
 * Wraps a RadialGradient as one GradientValue case, held in a final field.
 */
package app.css.values;

public final class GradientValueRadial extends GradientValue {
    public final RadialGradient value;

    public GradientValueRadial(RadialGradient value) {
        this.value = value;
    }
}
