/*
 * Wraps a ScaleAnimation as one AnimationValue case, held in a final field.
 */
package app.css.values;

public final class AnimationValueScale extends AnimationValue {
    public final ScaleAnimation value;

    public AnimationValueScale(ScaleAnimation value) {
        this.value = value;
    }
}
