package app.validation;

/**
 * The type a resolved value must have.
 */
public class ValueType {
}
