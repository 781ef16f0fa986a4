// Stand-in for DivKit's focus helper (DivKit is not served): before a tapped view runs its
// actions, the view that held the focus gives it up and the tapped view is tracked as focused.
package div.input;

import android.view.View;

public final class FocusHelper {
   private FocusHelper() {
   }

   public static void trackFocus(View view, InputFocusTracker tracker) {
      View previous = tracker.focusedView;
      if (previous != null && previous != view) {
         previous.clearFocus();
      }
      tracker.focusedView = view;
   }
}
