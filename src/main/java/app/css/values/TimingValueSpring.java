/*
 * Wraps a SpringTiming as one TimingValue case, held in a final field.
 */
package app.css.values;

public final class TimingValueSpring extends TimingValue {
    public final SpringTiming value;

    public TimingValueSpring(SpringTiming value) {
        this.value = value;
    }
}
