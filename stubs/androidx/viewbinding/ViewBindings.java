// Stand-in for androidx.viewbinding's ViewBindings (not served here): the colour picker and the
// cropper's generated bindings look their views up through it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
   private ViewBindings() {
   }

   /** The view with that id below one of rootView's children, or null. */
   @SuppressWarnings("unchecked")
   public static <T extends View> T findChildViewById(View rootView, int id) {
      if (!(rootView instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
         View view = group.getChildAt(i).findViewById(id);
         if (view != null) {
            return (T) view;
         }
      }
      return null;
   }
}
