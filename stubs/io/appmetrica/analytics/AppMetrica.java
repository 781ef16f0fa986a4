// Stand-in for the AppMetrica analytics SDK, which no registry here serves: it sends nothing and
// keeps the reported events and the session state, so that what the app reports can be seen.
package io.appmetrica.analytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppMetrica {
   public static final List<String> reportedEvents = new ArrayList<>();
   public static Activity resumedActivity;

   private AppMetrica() {
   }

   public static void reportEvent(String eventName) {
      reportedEvents.add(eventName);
   }

   public static void resumeSession(Activity activity) {
      resumedActivity = activity;
   }

   public static void pauseSession(Activity activity) {
      if (resumedActivity == activity) {
         resumedActivity = null;
      }
   }
}
