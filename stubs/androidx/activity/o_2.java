// Stand-in for androidx.activity's FullyDrawnReporter (activity 1.7+, newer than the one served;
// shrunk to o_2): reports the activity fully drawn once no reporter is still drawing.
package androidx.activity;

public class o_2 {
   public final Runnable reportFullyDrawn;
   public int reporterCount;
   public boolean reportPosted;
   public boolean reportedFullyDrawn;

   public o_2(Runnable reportFullyDrawn) {
      this.reportFullyDrawn = reportFullyDrawn;
   }

   /** The posted report task: reports once, when no reporter is left. */
   public static void b(o_2 reporter) {
      synchronized (reporter) {
         reporter.reportPosted = false;
         if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
            reporter.reportFullyDrawn.run();
            // No report listeners are run here, unlike the library.
            reporter.reportedFullyDrawn = true;
         }
      }
   }
}
