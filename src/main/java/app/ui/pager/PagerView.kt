/*
 * An open ViewPager subclass whose overridable selectItem sets the current page.
 */
package app.ui.pager

import android.content.Context
import androidx.viewpager.widget.ViewPager

open class PagerView(context: Context) : ViewPager(context) {
    open fun selectItem(index: Int) {
        currentItem = index
    }
}
