// Stand-in for material's side sheet StateSettlingTracker (shrunk into the package sheet): re-posts
// the settle task on the sheet's view while the sheet settles towards targetState.
package sheet;

import android.view.View;

import androidx.activity.TaskRunnable;

public class SettleTracker {
   public final Object behavior;
   public final View view;
   public int targetState;
   public boolean posted;

   public SettleTracker(Object behavior, View view) {
      this.behavior = behavior;
      this.view = view;
   }

   public void settleTo(int state) {
      targetState = state;
      if (!posted) {
         view.postOnAnimation(new TaskRunnable(13, this));
         posted = true;
      }
   }
}
