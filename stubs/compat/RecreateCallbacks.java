// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the activity
// being relaunched, to know whether it was started and destroyed.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
   public final Activity activity;
   /** The token of the relaunch in progress, set by a posted task. */
   public Object currentlyRecreatingToken;
   public boolean started;
   public boolean destroyed;

   public RecreateCallbacks(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onActivityCreated(Activity a, Bundle state) {
   }

   @Override
   public void onActivityStarted(Activity a) {
      if (a == activity) {
         started = true;
      }
   }

   @Override
   public void onActivityResumed(Activity a) {
   }

   /**
    * Empty in this stub; androidx queues the old instance's stop here.
    */
   @Override
   public void onActivityPaused(Activity a) {
   }

   @Override
   public void onActivityStopped(Activity a) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity a, Bundle state) {
   }

   @Override
   public void onActivityDestroyed(Activity a) {
      if (a == activity) {
         destroyed = true;
      }
   }
}
