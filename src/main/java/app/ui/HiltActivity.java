/*
 * Base activity that creates its Hilt ActivityComponentManager on first use. It requests the
 * generated component once a context becomes available.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.component.ComponentSource;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity extends AppCompatActivity implements ComponentSource {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // The injected flag means the component is requested only on the first context-available
      // callback, even if the listener fires again.
      this.addOnContextAvailableListener(context -> {
         if (!this.injected) {
            this.injected = true;
            this.component();
         }
      });
   }

   @Override
   public final Object component() {
      // Double-checked locking on componentLock, over a volatile field, creates the manager at
      // most once even when several threads call component.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
