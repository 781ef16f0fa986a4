// Stand-in for lifecycle-process's ProcessLifecycleOwner internals (shrunk to f0_2): b and c count
// started and resumed activities, d and e record that ON_PAUSE and ON_STOP were sent, g is the
// process lifecycle.
package androidx.lifecycle;

public class f0_2 implements LifecycleOwner {
   public int b;
   public int c;
   public boolean d = true;
   public boolean e = true;
   public final LifecycleRegistry g = new LifecycleRegistry(this);

   @Override
   public Lifecycle getLifecycle() {
      return g;
   }
}
