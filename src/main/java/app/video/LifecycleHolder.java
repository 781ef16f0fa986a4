/*
 * Exposes one shared instance, created when the interface is initialized.
 */
package app.video;

import androidx.lifecycle.j0_2;

public interface LifecycleHolder {
   public static final j0_2 lifecycleOwner = new j0_2();
}
