// Stand-in for a library's queued call (shrunk into the package dispatch): a call held back until
// its posted task hands it to the receiver.
package dispatch;

public class PendingDispatch {
   public Receiver receiver;
   public Object firstArg;
   public Object secondArg;

   /** Takes the held-back call; the flag says it comes from the queue. */
   public interface Receiver {
      void dispatch(Object firstArg, Object secondArg, boolean queued);
   }
}
