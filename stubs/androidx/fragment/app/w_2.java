// Stand-in for the internals of androidx.fragment's Fragment (shrunk to w_2) that restore a
// fragment's view state: e is the saved view registry state, O the view lifecycle owner.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class w_2 {
   public Bundle e;
   public final Owner O = new Owner();

   /** The fragment's view lifecycle owner; f restores its saved state registry. */
   public static final class Owner implements SavedStateRegistryOwner {
      public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
      public final SavedStateRegistryController f = SavedStateRegistryController.create(this);

      @Override
      public Lifecycle getLifecycle() {
         return lifecycle;
      }

      @Override
      public SavedStateRegistry getSavedStateRegistry() {
         return f.getSavedStateRegistry();
      }
   }
}
