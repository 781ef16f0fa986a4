/*
 * Wraps an EasingTiming as one TimingValue case, held in a final field.
 */
package app.css.values;

public final class TimingValueEasing extends TimingValue {
    public final EasingTiming value;

    public TimingValueEasing(EasingTiming value) {
        this.value = value;
    }
}
