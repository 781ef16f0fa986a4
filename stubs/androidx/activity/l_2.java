// Stand-in for androidx.activity's ReportFullyDrawnExecutor of ComponentActivity (activity 1.7+,
// newer than the one served; shrunk to l_2): it holds the task that reports the first full draw.
package androidx.activity;

public class l_2 {
   /** The task waiting to run; cleared once it has run. */
   public Runnable c;
}
