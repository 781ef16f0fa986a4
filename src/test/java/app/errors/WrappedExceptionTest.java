/*
 * Checks WrappedException's third argument as two flags: 1 drops the message, 2 drops the cause,
 * and 3 drops both.
 */
package app.errors;

import static org.junit.Assert.*;

import org.junit.Test;

public class WrappedExceptionTest {
   @Test
   public void maskDropsMessageAndCause() {
      Exception cause = new Exception("c");
      // With 0, the message and the cause pass through unchanged.
      assertEquals("m", new WrappedException("m", cause, 0).getMessage());
      assertSame(cause, new WrappedException("m", cause, 0).getCause());
      assertNull(new WrappedException("m", cause, 1).getMessage());
      assertSame(cause, new WrappedException("m", cause, 1).getCause());
      assertEquals("m", new WrappedException("m", cause, 2).getMessage());
      assertNull(new WrappedException("m", cause, 2).getCause());
      assertNull(new WrappedException("m", cause, 3).getMessage());
      assertNull(new WrappedException("m", cause, 3).getCause());
   }
}
