package app.div.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over the items currently visible, kept in their original index order.
 */
abstract class VisibleItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val visibilityMap: MutableMap<Any?, Boolean> = mutableMapOf()
    val visibleItems: MutableList<IndexedValue<Any?>> = mutableListOf()

    /**
     * The count follows visibleItems, not visibilityMap.
     */
    override fun getItemCount(): Int = visibleItems.size

    /**
     * visibleItems must already hold the change when this is called, because RecyclerView reads
     * the new count right away.
     */
    fun notifyItemShown(position: Int) = notifyItemInserted(position)

    fun notifyItemHidden(position: Int) = notifyItemRemoved(position)
}
