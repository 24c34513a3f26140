package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bumptech.glide.Glide
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import app.cleanup.gallery.DrawableIds
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.databinding.RecycledItemBinding
import app.gallery.recycle.model.RecycledItem
import app.cleanup.gallery.selection.SelectionManager
import app.ui.text.DateUtils
import guard.strings.TextDecoder

class RecycledAdapter : BindingAdapter<RecycledItem?>() {

    // Receives clicks on the item layout; clicks on the whole item go to onItemClickListener.
    var onLayoutClickListener: OnItemClickListener<RecycledItem?>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_recycled, parent, false)
        return RecycledViewHolder(view)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, position: Int, t: T)
    }

    inner class RecycledViewHolder(view: View) : BindingViewHolder(view) {

        init {
            this.itemView.debounceClicks { view ->
                if (onItemClickListener != null) {
                    val layoutPosition = this.layoutPosition
                    val adapter = this@RecycledAdapter.adapter
                    val t = adapter.items[layoutPosition] as RecycledItem
                    onItemClickListener!!.onItemClick(view, layoutPosition, t)
                }
            }

            (this.binding as RecycledItemBinding).itemLayout.debounceClicks { view ->
                if (onLayoutClickListener != null) {
                    val layoutPosition = this.layoutPosition
                    val adapter = this@RecycledAdapter.adapter
                    val t = adapter.items[layoutPosition] as RecycledItem
                    onLayoutClickListener!!.onItemClick(view, layoutPosition, t)
                }
            }
        }

        public override fun bindData(t: Any) {
            val recycledItem = t as RecycledItem
            val list: List<RecycledItem?>? = SelectionManager.getInstance().recycleBin.currentPageData
            if (list != null && list.contains(recycledItem)) {
                (this.binding as RecycledItemBinding).checkbox.setBackgroundResource(DrawableIds.cleanupx_checkbox_selected)
            } else {
                (this.binding as RecycledItemBinding).checkbox.setBackgroundResource(DrawableIds.cleanupx_checkbox_unselected)
            }
            val dateAdded = recycledItem.dateAdded
            if (dateAdded != null) {
                (this.binding as RecycledItemBinding).dateText.text =
                    buildString { append(DateUtils.daysSince(dateAdded.toLong())); append(TextDecoder.decode(byteArrayOf(), 93)) }
            }
            Glide.with((this.binding as RecycledItemBinding).thumbnail).o0o000O0().load(recycledItem.path).into((this.binding as RecycledItemBinding).thumbnail)
            if (recycledItem.displayName == TextDecoder.decode(byteArrayOf(), 221)) {
                (this.binding as RecycledItemBinding).hiddenIcon.setVisibility(View.VISIBLE)
            } else {
                (this.binding as RecycledItemBinding).hiddenIcon.setVisibility(View.GONE)
            }
        }
    }
}
