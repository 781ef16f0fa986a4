package app.validation;

/**
 * Tells whether a single value is acceptable.
 */
public interface ValueValidator {
   /**
    * Takes Object, so implementations must check the value's type themselves.
    */
   boolean validate(Object value);
}
