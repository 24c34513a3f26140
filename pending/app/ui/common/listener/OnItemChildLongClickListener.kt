package app.ui.common.listener

import android.view.View
import lib.adapter.ItemAdapter

/**
 * <pre>
 *     desc   : item子view的长按监听器
 * </pre>
 */
fun interface OnItemChildLongClickListener {
 
    /**
     * Callback method to be invoked when a child item of a RecyclerView has been clicked and held.
     *
     * @param adapter  The adapter where the long click happened
     * @param view     The view that was clicked and held.
     * @param position The position of the view int the adapter.
     * @return true if the callback consumed the long click, false otherwise.
     */
    fun onItemChildLongClick(adapter: ItemAdapter, view: View, position: Int): Boolean
}
