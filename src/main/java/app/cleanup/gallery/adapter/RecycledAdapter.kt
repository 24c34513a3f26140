/*
 * Lists recycled items with two click targets, each debounced on its own. The whole row reports to
 * onItemClickListener, and the inner item layout reports to onLayoutClickListener. bindData reads
 * the current selection from the RecycledManager singleton on every bind, so a change in selection
 * appears only once the row is bound again. It also fills the age text from dateAdded, loads the
 * thumbnail from the item's path with Glide, and toggles a hidden icon by comparing displayName
 * with a decoded constant.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import app.cleanup.gallery.DrawableIds
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.databinding.RecycledItemBinding
import app.gallery.recycle.model.RecycledItem
import app.gallery.manager.RecycledManager as SelectionManager
import app.ui.text.DateUtils
import guard.strings.TextDecoder

class RecycledAdapter : BindingAdapter<RecycledItem>() {

    // Receives clicks on the item layout; clicks on the whole item go to onItemClickListener.
    var onLayoutClickListener: OnItemClickListener<RecycledItem?>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_recycled, parent, false)
        return RecycledViewHolder(view)
    }

    /**
     * Listener shape used by onLayoutClickListener. onItemClick receives the clicked view, the
     * layout position at click time and the item found there.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, position: Int, t: T)
    }

    inner class RecycledViewHolder(view: View) : BindingViewHolder<RecycledItem, RecycledItemBinding>(view) {

        init {
            this.itemView.debounceClicks { view ->
                if (onItemClickListener != null) {
                    val layoutPosition = this.layoutPosition
                    val adapter = this@RecycledAdapter.adapter
                    val t = adapter.items[layoutPosition] as RecycledItem
                    onItemClickListener!!.onItemClick(view, layoutPosition, t)
                }
            }

            // As with the row click, the item is looked up by layoutPosition in adapter.items at
            // click time. Nothing happens when this target's own listener is null.
            mBinding.itemLayout.debounceClicks { view ->
                if (onLayoutClickListener != null) {
                    val layoutPosition = this.layoutPosition
                    val adapter = this@RecycledAdapter.adapter
                    val t = adapter.items[layoutPosition] as RecycledItem
                    onLayoutClickListener!!.onItemClick(view, layoutPosition, t)
                }
            }
        }

        public override fun bindData(t: RecycledItem) {
            val recycledItem = t as RecycledItem
            val list: List<RecycledItem?>? = SelectionManager.getInstance().getSelectedItems()
            // A null selection list counts as nothing selected. Because contains compares with
            // equals, whether a row shows as selected depends on how RecycledItem defines
            // equality.
            if (list != null && list.contains(recycledItem)) {
                mBinding.checkbox.setBackgroundResource(DrawableIds.cleanupx_checkbox_selected)
            } else {
                mBinding.checkbox.setBackgroundResource(DrawableIds.cleanupx_checkbox_unselected)
            }
            val dateAdded = recycledItem.dateAdded
            // When dateAdded is null, the date text is not touched, so the view keeps whatever
            // text it held before.
            if (dateAdded != null) {
                // The text is the day count that DateUtils.daysSince returns for dateAdded as a
                // Long, followed by a decoded suffix.
                mBinding.dateText.text =
                    buildString { append(DateUtils.daysSince(dateAdded.toLong())); append(TextDecoder.decode(byteArrayOf(), 93)) }
            }
            Glide.with(mBinding.thumbnail).asDrawable().load(recycledItem.path).into(mBinding.thumbnail)
            // Both branches set the hidden icon's visibility, so a reused holder never carries
            // over the previous item's icon state.
            if (recycledItem.displayName == TextDecoder.decode(byteArrayOf(), 221)) {
                mBinding.hiddenIcon.setVisibility(View.VISIBLE)
            } else {
                mBinding.hiddenIcon.setVisibility(View.GONE)
            }
        }
    }
}
