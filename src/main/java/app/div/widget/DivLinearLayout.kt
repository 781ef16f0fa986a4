/*
 * LinearLayout that implements ClippingView by passing the flag straight to its own clipChildren.
 */
package app.div.widget

import android.content.Context
import android.widget.LinearLayout

class DivLinearLayout(context: Context) : LinearLayout(context), ClippingView {
    override fun setNeedClipping(needClipping: Boolean) {
        clipChildren = needClipping
    }
}
