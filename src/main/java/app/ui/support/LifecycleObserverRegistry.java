/*
 * Records Releasable listeners per LifecycleOwner in sets, under one lock, and attaches a single
 * shared ObserverAdapter to an owner's lifecycle when that owner is first added.
 */
package app.ui.support;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import observers.ObserverAdapter;
import scope.Scope;

import java.util.HashMap;
import java.util.Set;

public final class LifecycleObserverRegistry {
    public final HashMap subscribers = new HashMap();
    public final Object lock = new Object();
    public final ObserverAdapter observer;
    public final Scope owner;

    public LifecycleObserverRegistry(Scope scope) {
        this.owner = scope;
        this.observer = new ObserverAdapter(1, this);
    }

    public final Object addObserver(LifecycleOwner lifecycleOwner, Releasable listener) {
        Object result;
        synchronized (this.lock) {
            if (this.subscribers.containsKey(lifecycleOwner)) {
                Set set = (Set) this.subscribers.get(lifecycleOwner);
                // For a known owner the result is Boolean.TRUE when the listener is new, FALSE for
                // a duplicate, and null if the owner maps to null.
                result = set == null ? null : Boolean.valueOf(set.add(listener));
            } else {
                this.subscribers.put(lifecycleOwner, SetsKt.hashSetOf(new Releasable[]{listener}));
                // Runs once per owner, so one adapter serves every listener of that owner.
                lifecycleOwner.getLifecycle().addObserver(this.observer);
                // Unit marks a new owner, unlike the Boolean for an owner already known.
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
