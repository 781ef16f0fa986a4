package app.validation;

/**
 * Tells whether a single value is acceptable.
 */
public interface ValueValidator {
   boolean c(Object value);
}
