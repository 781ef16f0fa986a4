// Stand-in for kotlinx.coroutines' DiagnosticCoroutineContextException (file-private there): added
// as a suppressed exception so the coroutine context shows in the report; it has no stack trace.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class h0_2 extends RuntimeException {
   public h0_2(CoroutineContext context) {
      // Unlike kotlinx.coroutines, getMessage also returns the context.
      super(context.toString());
   }

   @Override
   public synchronized Throwable fillInStackTrace() {
      setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
