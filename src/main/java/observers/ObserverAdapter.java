/*
 * Releases an owner's listeners when its lifecycle is destroyed, for kind 1 only; any other kind
 * or event returns at once.
 */
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.support.LifecycleObserverRegistry;
import app.ui.support.Releasable;

import java.util.Set;

/**
 * Lifecycle observer of a registry; kind 1 releases an owner's listeners when it is destroyed.
 */
public final class ObserverAdapter implements LifecycleEventObserver {
    private final int kind;
    private final LifecycleObserverRegistry registry;

    public ObserverAdapter(int kind, LifecycleObserverRegistry registry) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind != 1 || event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // Holding the registry lock keeps the removal and the releases from interleaving with
        // other code that takes it. The set leaves subscribers before release runs, so a second
        // ON_DESTROY finds null and does nothing.
        synchronized (registry.lock) {
            Set listeners = (Set) registry.subscribers.remove(source);
            if (listeners != null) {
                for (Object listener : listeners) {
                    ((Releasable) listener).release();
                }
            }
        }
    }
}
