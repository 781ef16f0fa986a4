package app.ui.support;

import collection.IndexedMap;
import collection.SimpleMap;
import views.ViewIds;
import views.ViewRegistry;

import java.util.WeakHashMap;

public final class StringIdCache {
    public final IndexedMap ids = new IndexedMap();

    /**
     * Returns -1 for a null key; otherwise the same string always maps to the same id.
     */
    public final int idFor(String str) {
        if (str == null) {
            return -1;
        }
        SimpleMap map = this.ids;
        Object obj = map.getOrDefault(str, null);
        // Ids are generated only on first lookup and cached, so later calls reuse them.
        if (obj == null) {
            // Reads the registry first so its class is initialised before an id is generated
            WeakHashMap weakHashMap = ViewRegistry.entries;
            obj = ViewIds.next();
            map.put(str, obj);
        }
        // Cached values must be Numbers; anything else fails this cast.
        return ((Number) obj).intValue();
    }
}
