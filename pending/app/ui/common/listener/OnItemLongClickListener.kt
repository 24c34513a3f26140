package app.ui.common.listener

import android.view.View
import lib.adapter.ItemAdapter

/**
 * <pre>
 *     desc   : 条目的长按监听器
 * </pre>
 */
fun interface OnItemLongClickListener {
 
    /**
     * Callback method to be invoked when an item in this RecyclerView has been clicked and held
     *
     * @param adapter  The adapter where the long click happened
     * @param view     The view that was clicked and held.
     * @param position The position of the view int the adapter.
     * @return true if the callback consumed the long click, false otherwise
     */
    fun onItemLongClick(adapter: ItemAdapter, view: View, position: Int): Boolean
}
