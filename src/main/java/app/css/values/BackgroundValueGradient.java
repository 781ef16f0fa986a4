/*
 * Wraps a GradientBackground as one BackgroundValue case, held in a single final field.
 */
package app.css.values;

public final class BackgroundValueGradient extends BackgroundValue {
    public final GradientBackground value;

    public BackgroundValueGradient(GradientBackground value) {
        this.value = value;
    }
}
