package app.ui.common.listener

import android.view.View
import lib.adapter.ItemAdapter

/**
 * <pre>
 *     desc   : item子view的点击监听器
 * </pre>
 */
 
fun interface OnItemChildClickListener {
 
    /**
     * Callback method to be invoked when a child item of a RecyclerView has been clicked.
     *
     * @param adapter  The adapter where the click happened.
     * @param view     The view that was clicked.
     * @param position The position of the view in the adapter.
     */
    fun onItemChildClick(adapter: ItemAdapter, view: View, position: Int)
}
