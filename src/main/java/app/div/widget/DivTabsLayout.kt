package app.div.widget

import android.content.Context
import android.widget.LinearLayout
import app.ui.pager.PagerView

/** Tabs over a pager, reached through its adapter's pager controller. */
class DivTabsLayout(context: Context, private val divTabsAdapter: DivTabsAdapter?) : LinearLayout(context) {
    /**
     * Null when the layout was built without an adapter. The adapter's pagerController may also be
     * null.
     */
    fun getDivTabsAdapter(): DivTabsAdapter? = divTabsAdapter
}

class DivTabsAdapter(val pagerController: TabsPagerController?)

class TabsPagerController(val pager: PagerView)
