// Stand-in for DivKit's action binder (DivKit is not served): handles the actions of a tapped div
// view; each handled action is kept, and one that is a Runnable is run.
package div.menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.support.BindingContext;

public class CategoryPresenter {
   public final List<Object> handledActions = new ArrayList<>();

   public void handleActions(BindingContext context, View target, List<?> actions, String reason) {
      for (Object action : actions) {
         handledActions.add(action);
         if (action instanceof Runnable) {
            ((Runnable) action).run();
         }
      }
   }
}
