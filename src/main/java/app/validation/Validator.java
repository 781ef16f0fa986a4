package app.validation;

/**
 * Marks a validator of any kind.
 */
public interface Validator {
}
