package app.div.widget

import android.content.Context
import android.widget.LinearLayout

/** Lays its children out in rows (0) or in columns (1). */
class DivWrapLayout(context: Context) : LinearLayout(context) {
    /**
     * 0 and 1 match LinearLayout's HORIZONTAL and VERTICAL.
     */
    fun setWrapDirection(direction: Int) = setOrientation(direction)
}
