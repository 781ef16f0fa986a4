// Stand-in for DivKit's visibility checker of a list's items (shrunk to div.ListValidator): the
// bindings it checks with, the views seen, and whether a check task is posted.
package div;

import app.ui.support.ComponentBindings;

public class ListValidator {
   public final ComponentBindings componentBindings;
   public Object visibleViews;
   public boolean isCheckPosted;

   public ListValidator(ComponentBindings componentBindings) {
      this.componentBindings = componentBindings;
   }
}
