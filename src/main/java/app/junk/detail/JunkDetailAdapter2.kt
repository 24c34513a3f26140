/*
 * Lists Playlist items, each row filled by the binding's own bindPlaylist plus a size text
 * formatted from the playlist's duration. Each view holder listens for clicks on both its root
 * view and its icon. It forwards either click to the adapter's onItemClickListener together with
 * the row position and the item at that position.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.junk.LayoutResources
import app.junk.JunkSectionGroup.Playlist
import app.junk.views.JunkItemViews
import app.network.ui.debounceClickListener
import app.common.util.SizeFormatter
import app.ui.base2.BindingAdapter

class JunkDetailAdapter2 : BindingAdapter<Playlist>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutResources.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailViewHolder(view)
    }

    inner class JunkDetailViewHolder(view: View) : BindingAdapter.BindingViewHolder<Playlist, ViewDataBinding>(view),
        View.OnClickListener {
        /**
         * Root and icon share this one listener, so a receiver tells them apart only by the View
         * passed to onItemClick.
         */
        init {
            view.debounceClickListener(this)
            (mBinding as JunkItemViews).icon.debounceClickListener(this)
        }

        override fun bindData(group: Playlist) {
            val views = mBinding as JunkItemViews
            views.bindPlaylist(group)

            // The size text is formatted from duration, not from a byte count, so whatever
            // SizeFormatter.format does with that number is what the row shows.
            val sizeText = SizeFormatter.format(group.duration)
            views.sizeText.text = sizeText
        }

        override fun onClick(v: View) {
            onItemClickListener?.onItemClick(
                v,
                layoutPosition,
                this@JunkDetailAdapter2.adapter.items.get(layoutPosition) as Playlist
            )
        }
    }
}
