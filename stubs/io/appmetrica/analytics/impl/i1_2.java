// Stand-in for a worker of the AppMetrica SDK's internals (shrunk to i1_2; the SDK is not served):
// e() runs the queued tasks, the static a runs a batch of tasks. Nothing is sent anywhere.
package io.appmetrica.analytics.impl;

import java.util.ArrayList;
import java.util.List;

public class i1_2 {
   public final List<Runnable> queue = new ArrayList<>();

   public void e() {
      List<Runnable> tasks = new ArrayList<>(queue);
      queue.clear();
      for (Runnable task : tasks) {
         task.run();
      }
   }

   public static void a(Object[] tasks) {
      for (Object task : tasks) {
         ((Runnable) task).run();
      }
   }
}
