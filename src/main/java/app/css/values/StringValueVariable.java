/*
 * Wraps a VariableString as one StringValue case, held in a final field.
 */
package app.css.values;

public final class StringValueVariable extends StringValue {
    public final VariableString value;

    public StringValueVariable(VariableString value) {
        this.value = value;
    }
}
