// Stand-in for androidx.fragment's FragmentTransition.setViewVisibility (package-private there;
// shrunk to r0_2.a): gives every view of a transition the same visibility.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class r0_2 {
   private r0_2() {
   }

   public static void a(int visibility, ArrayList<?> views) {
      // A null list throws here, unlike the library, which returns without change.
      for (Object view : views) {
         ((View) view).setVisibility(visibility);
      }
   }
}
