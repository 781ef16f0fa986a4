/*
 * Holds a WeakHashMap whose entries disappear once their keys are no longer strongly reachable.
 */
package app.video;

import java.util.WeakHashMap;

public final class WeakCache {
   public final WeakHashMap entries = new WeakHashMap();
}
