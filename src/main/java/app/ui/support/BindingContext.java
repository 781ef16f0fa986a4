package app.ui.support;

import app.session.SessionFactory;
import com.yandex.div.core.view2.Div2View;

/**
 * The div view a binding works in and the resolver its expressions are evaluated with.
 */
public final class BindingContext {
   /**
    * Neither field is checked for null when the context is built.
    */
   public final Div2View hostView;
   public final SessionFactory resolver;

   public BindingContext(Div2View hostView, SessionFactory resolver) {
      this.hostView = hostView;
      this.resolver = resolver;
   }
}
