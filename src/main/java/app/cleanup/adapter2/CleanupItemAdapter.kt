/*
 * Shows EntryRecord items in a RecyclerView, inflating one cleanup_item_menu row per item. Each
 * CleanupViewHolder sets up a debounced click handler once, when it is created, and fills its
 * binding views in bindData each time the row is rebound. The payload count decides the row's
 * title suffix, its status style and whether it can be clicked.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.base2.BindingAdapter
import app.cleanup.CleanupItemMenuBinding
import app.lifecycle2.LayoutIds
import app.lifecycle2.DrawableIds
import app.model.connection.EntryRecord
import app.cleanup.common.ext.debounceClicks
import app.text.cipher.ResourceStrings
import app.text.cipher.StringDecoder
import app.common.util.SizeFormatter

class CleanupItemAdapter : BindingAdapter<EntryRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // lets the layout's params resolve.
        val view = inflater.inflate(LayoutIds.cleanup_item_menu, parent, false)
        return CleanupViewHolder(view)
    }

    inner class CleanupViewHolder(view: View) : BindingAdapter.BindingViewHolder<Any, CleanupItemMenuBinding>(view) {
        init {
            // Forward item clicks to the adapter's listener with the clicked entry
            view.debounceClicks { clicked ->
                val listener = this@CleanupItemAdapter.onItemClickListener
                if (listener != null) {
                    // The position is read when the click happens, so the item lookup uses the
                    // row's current layout position.
                    val position = layoutPosition
                    listener.onItemClick(clicked, position, this@CleanupItemAdapter.adapter.items[position] as EntryRecord)
                }
            }
        }

        override fun bindData(data: Any) {
            val newData = data as EntryRecord
            mBinding.iconView.setBackgroundResource(newData.priority)
            val priority = newData.payload
            // A null payload or a count of 0 takes the else branch, which shows only the title,
            // clears the status background and disables clicks.
            if (priority != null && priority.count != 0L) {
                mBinding.titleView.text = buildString {
                    append(newData.title)
                    append(StringDecoder.decode(byteArrayOf(), 0))
                    append(SizeFormatter.formatValue(priority.count))
                    append(SizeFormatter.formatUnit(priority.count))
                }
                // Clickability is set in both branches because holders are reused, so a row would
                // otherwise keep the state of an earlier item.
                itemView.isClickable = true
                mBinding.statusView.text = StringDecoder.decode(byteArrayOf(), 21)
                mBinding.statusView.setBackgroundResource(DrawableIds.cleanup_shape_btn_sel)
            } else {
                mBinding.titleView.text = newData.title
                mBinding.statusView.text = ResourceStrings.decode(byteArrayOf(), 2)
                mBinding.statusView.background = null
                itemView.isClickable = false
            }
            // The url is set outside the branch, so it is updated on every bind whatever the
            // count.
            mBinding.urlView.text = newData.url
        }
    }
}
