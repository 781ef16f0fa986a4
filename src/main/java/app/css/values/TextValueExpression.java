/*
 * Wraps an ExpressionText as one TextValue case, held in a final field.
 */
package app.css.values;

public final class TextValueExpression extends TextValue {
    public final ExpressionText value;

    public TextValueExpression(ExpressionText value) {
        this.value = value;
    }
}
