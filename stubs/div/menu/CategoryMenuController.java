// Stand-in for DivKit's overflow menu of a div (DivKit is not served): the items of the menu,
// the context they are bound in, and the presenter that runs an item's actions.
package div.menu;

import java.util.List;

import app.ui.support.BindingContext;
import expressions.Expression;

public class CategoryMenuController {
   public final BindingContext bindingContext;
   public final List<Item> actions;
   public final CategoryPresenter presenter;

   public CategoryMenuController(BindingContext bindingContext, List<Item> actions, CategoryPresenter presenter) {
      this.bindingContext = bindingContext;
      this.actions = actions;
      this.presenter = presenter;
   }

   /** One menu item: its title and the actions a tap runs. */
   public static final class Item {
      public final Expression text;
      public final List<?> actions;

      public Item(Expression text, List<?> actions) {
         this.text = text;
         this.actions = actions;
      }
   }
}
