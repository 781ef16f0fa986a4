/*
 * Holds one shared Paint and one insertion-ordered map, both created once when the class loads.
 */
package app.ui.support;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class DrawingDefaults {
    public static final LinkedHashMap cache;
    public static final Paint sharedPaint;

    static {
        sharedPaint = new Paint();
        cache = new LinkedHashMap();
    }
}
