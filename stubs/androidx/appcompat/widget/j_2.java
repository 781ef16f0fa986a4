// Stand-in for the shrunk task class (j_2) whose kinds 1 and 2 are ActivityRecreator's posted
// tasks: 1 gives the callbacks (a) the relaunch token (b); 2 unregisters the callbacks (b) from
// the application (a).
package androidx.appcompat.widget;

import android.app.Application;

import compat.RecreateCallbacks;

public final class j_2 implements Runnable {
   public final Object a;
   public final Object b;
   public final int kind;

   public j_2(Object a, Object b, int kind) {
      this.a = a;
      this.b = b;
      this.kind = kind;
   }

   @Override
   public void run() {
      if (kind == 1) {
         ((RecreateCallbacks) a).currentlyRecreatingToken = b;
      } else {
         ((Application) a).unregisterActivityLifecycleCallbacks((RecreateCallbacks) b);
      }
   }
}
