/*
 * Base view holder that each subclass fills from one data item through bindData.
 */
package app.ui.common.listener.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * <pre>
 *     desc   : ViewHolder基类
 * </pre>
 */
 
abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindData(data: T)
}
