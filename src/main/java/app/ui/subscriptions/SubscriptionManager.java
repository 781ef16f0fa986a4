/*
 * Keeps Subscription objects in a list the implementer supplies: plusAssign adds each one except
 * null and Subscription.EMPTY, and release closes them in list order, then empties the list,
 * rethrowing any failure unchecked.
 */
package app.ui.subscriptions;

import app.ui.support.Releasable;

import core.Subscription;

import java.util.Iterator;
import java.util.List;

public interface SubscriptionManager extends Releasable {
    default void closeSubscriptions() {
        try {
            Iterator it = getSubscriptions().iterator();
            while (it.hasNext()) {
                ((Subscription) it.next()).close();
            }
            // Runs only after every close succeeds, so a throwing close leaves all entries listed;
            // getSubscriptions must return the same list on each call.
            getSubscriptions().clear();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    List getSubscriptions();

    default void plusAssign(Subscription subscription) {
        if (subscription == null || subscription == Subscription.EMPTY) {
            return;
        }
        getSubscriptions().add(subscription);
    }

    @Override // app.ui.support.Releasable
    default void release() {
        closeSubscriptions();
    }

    // Rethrows a checked exception from close() without declaring it
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
