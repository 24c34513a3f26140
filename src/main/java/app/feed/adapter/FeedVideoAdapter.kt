/*
 * Binds AdEvent items to a video-style row in a MultiType list. onCreateViewHolder inflates the
 * layout and builds a holder that looks up its views once. onBindViewHolder fills the text fields,
 * loads the first image and records the item on the holder. The click listener set in the holder's
 * init reads that recorded item and forwards it, so a click only does something after the row has
 * been bound.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.ui.FeedLayoutIds
import app.feed.list.ui.FeedViewIds
import app.feed.list.ui.AdEvent
import com.drakeet.multitype.ItemViewBinder
import ui.textscale.TextScaler

class FeedVideoAdapter(val listener: ItemClickListener) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // Both casts throw ClassCastException if this binder is registered for another holder or
        // data type.
        val vh = holder as FeedVideoViewHolder
        val item = data as AdEvent
        val position = getPosition(vh)
        // A position of -1 means the holder is no longer tied to an adapter position, so binding
        // stops before any view is touched.
        if (position == -1) return

        item.bindView(vh.itemView)
        // Stored so the click listener created in init can reach the current item; rebinding a
        // recycled holder replaces it.
        vh.item = item
        vh.titleView.text = item.title
        vh.sourceView.text = item.source
        vh.dateView.text = item.date
        val images = item.images
        vh.coverView.visibility = View.VISIBLE
        // With an empty image list the cover is not loaded and the exposure tracker is not
        // attached for this bind.
        if (images.isNotEmpty()) {
            images[0].load(vh.coverView)
            vh.exposureTracker.attachTo(vh.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(FeedLayoutIds.nf__item_new_feed_video, parent, false)
        return FeedVideoViewHolder(view)
    }

    inner class FeedVideoViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(FeedViewIds.title)
        val sourceView: TextView = itemView.findViewById(FeedViewIds.from)
        val dateView: TextView = itemView.findViewById(FeedViewIds.date)
        val coverView: ImageView = itemView.findViewById(FeedViewIds.image1)
        /**
         * One instance per holder, reused each time the holder is rebound.
         */
        val exposureTracker: TextScaler = TextScaler()
        
        init {
            itemView.setOnClickListener {
                // Clicks before the first bind, or on a non-AdEvent item, are ignored.
                val item = this.item as? AdEvent ?: return@setOnClickListener
                listener.onItemClick(item, it)
            }
        }
    }
}
