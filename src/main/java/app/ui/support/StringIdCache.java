/*
 * Gives each distinct string a stable view id: the first request generates one with
 * ViewCompat.generateViewId and stores it, later requests return the stored id, and null returns
 * -1.
 */
package app.ui.support;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;

public final class StringIdCache {
    public final ArrayMap ids = new ArrayMap();

    public final int idFor(String str) {
        if (str == null) {
            return -1;
        }
        SimpleArrayMap map = this.ids;
        Object obj = map.getOrDefault(str, null);
        if (obj == null) {
            obj = ViewCompat.generateViewId();
            map.put(str, obj);
        }
        return ((Number) obj).intValue();
    }
}
