/*
 * Wraps a PatternBackground as one BackgroundValue case, held in a single final field.
 */
package app.css.values;

public final class BackgroundValuePattern extends BackgroundValue {
    public final PatternBackground value;

    public BackgroundValuePattern(PatternBackground value) {
        this.value = value;
    }
}
