// Stand-in for a task of the AppMetrica SDK's internals (shrunk to e_2; the SDK is not served):
// a() runs the action it was made with. Nothing is sent anywhere.
package io.appmetrica.analytics.impl;

public class e_2 {
   public final Runnable action;

   public e_2(Runnable action) {
      this.action = action;
   }

   public void a() {
      action.run();
   }
}
