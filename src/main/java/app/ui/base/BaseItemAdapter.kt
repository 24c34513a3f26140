/*
 * Base MultiType item binder that holds optional click and long-click callbacks. Subclasses call
 * them with the view, position and item. Both callbacks stay null until they are set.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * 描述: RecyclerView item实现封装
 */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    var onItemClickListener: OnItemClickListener<T>? = null
    var onItemLongClickListener: OnItemLongClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        /**
         * Returns whether the long click was consumed.
         */
        fun onItemLongClick(view: View?, position: Int, item: T): Boolean
    }
}
