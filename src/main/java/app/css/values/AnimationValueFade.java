/*
 * Wraps a FadeAnimation as one AnimationValue case, held in a final field.
 */
package app.css.values;

public final class AnimationValueFade extends AnimationValue {
    public final FadeAnimation value;

    public AnimationValueFade(FadeAnimation value) {
        this.value = value;
    }
}
