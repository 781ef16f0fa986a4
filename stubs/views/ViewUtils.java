// Stand-in for DivKit's view helper (shrunk into the package views): the release of a view and
// all views under it by the release visitor, a Function1 of View.
package views;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewUtils {
   private ViewUtils() {
   }

   @SuppressWarnings("unchecked")
   public static void releaseWith(Object visitor, View view) {
      ((Function1<View, ?>) visitor).invoke(view);
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) {
            releaseWith(visitor, group.getChildAt(i));
         }
      }
   }
}
