package app.ui.common.listener

import android.view.View
import lib.adapter.ItemAdapter

/**
 * <pre>
 *     desc   : 条目的点击监听器
 * </pre>
 */
fun interface OnItemClickListener {
 
    /**
     * Callback method to be invoked when an item in this RecyclerView has been clicked
     *
     * @param adapter  The adapter where the click happened.
     * @param view     The view that was clicked.
     * @param position The position of the view in the adapter.
     */
    fun onItemClick(adapter: ItemAdapter, view: View, position: Int)
}
