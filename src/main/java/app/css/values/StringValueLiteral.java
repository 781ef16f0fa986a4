/*
 * Wraps a LiteralString as one StringValue case, held in a final field.
 */
package app.css.values;

public final class StringValueLiteral extends StringValue {
    public final LiteralString value;

    public StringValueLiteral(LiteralString value) {
        this.value = value;
    }
}
