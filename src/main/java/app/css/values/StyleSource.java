/*
 * Declares what a style source supplies: a background LengthValue, a TransformSpec and four
 * Expressions.
 */
package app.css.values;

import expressions.Expression;

public interface StyleSource {
    LengthValue getBackground();

    TransformSpec getTransform();

    Expression isEnabled();

    Expression getFilter();

    Expression getFont();

    Expression getUrl();
}
