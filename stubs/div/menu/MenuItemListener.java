// Stand-in for DivKit's click listener of an overflow menu item (DivKit is not served): a tap has
// the presenter run the item's actions in its div view.
package div.menu;

import android.view.MenuItem;

import app.session.SessionFactory;
import app.ui.support.BindingContext;
import com.yandex.div.core.view2.Div2View;

public class MenuItemListener implements MenuItem.OnMenuItemClickListener {
   public final Div2View hostView;
   public final CategoryMenuController.Item action;
   public final SessionFactory resolver;
   public final CategoryPresenter presenter;
   public final int position;

   public MenuItemListener(Div2View hostView, CategoryMenuController.Item action, SessionFactory resolver,
         CategoryPresenter presenter, int position) {
      this.hostView = hostView;
      this.action = action;
      this.resolver = resolver;
      this.presenter = presenter;
      this.position = position;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      presenter.handleActions(new BindingContext(hostView, resolver), hostView, action.actions, "menu");
      return true;
   }
}
