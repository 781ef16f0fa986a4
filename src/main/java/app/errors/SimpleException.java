/*
 * Unchecked exception that carries only a message, and its cause is always null.
 */
package app.errors;

public final class SimpleException extends RuntimeException {
   public SimpleException(String message) {
      super(message, null);
   }
}
