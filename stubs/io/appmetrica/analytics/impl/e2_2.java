// Stand-in for a task of the AppMetrica SDK's internals (shrunk to e2_2; the SDK is not served):
// the static a runs the given task's action. Nothing is sent anywhere.
package io.appmetrica.analytics.impl;

public class e2_2 {
   public final Runnable action;

   public e2_2(Runnable action) {
      this.action = action;
   }

   public static void a(e2_2 task) {
      task.action.run();
   }
}
