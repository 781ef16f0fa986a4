package app.errors;

public final class WrappedException extends RuntimeException {
   // bit 1 of mask drops the message, bit 2 drops the cause
   public WrappedException(String message, Exception cause, int mask) {
      // For example mask 3 drops both, giving an exception with neither message nor cause.
      super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
   }
}
