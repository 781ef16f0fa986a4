package app.validation;

import java.util.List;

/**
 * Tells whether a list of values is acceptable.
 */
public interface ListValidator {
   /**
    * Takes a raw List, so elements of any type can be checked.
    */
   boolean isValid(List list);
}
