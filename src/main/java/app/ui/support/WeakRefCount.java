/*
 * Pairs a weak reference with an int count, both fixed at construction.
 */
package app.ui.support;

import java.lang.ref.WeakReference;

public final class WeakRefCount {
    public final int count;
    public final WeakReference ref;

    public WeakRefCount(WeakReference weakReference, int count) {
        this.ref = weakReference;
        this.count = count;
    }
}
