/*
 * Renders an AdEvent as a single-image ad row in a MultiType list. onCreateViewHolder inflates the
 * ad layout, and the holder looks up its title, source, date and image views once.
 * onBindViewHolder fills those views, stores the item on the holder and loads the first image. The
 * holder's click handler then passes that stored item to the listener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.feed.list.ui.FeedLayoutIds
import app.feed.list.ui.FeedViewIds
import app.feed.list.ui.AdEvent
import com.drakeet.multitype.ItemViewBinder

class AdFeedAdapter(val listener: ItemClickListener) :
    ItemViewBinder<AdEvent, AdFeedAdapter.AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder(inflater.inflate(FeedLayoutIds.nf__item_new_feed_ad, parent, false))
    }

    override fun onBindViewHolder(holder: AdViewHolder, content: AdEvent) {
        // getPosition returns -1 when the holder no longer has an adapter position, so binding
        // stops before any view is touched.
        val position = getPosition(holder)
        if (position == -1) return

        content.bindView(holder.itemView)
        holder.item = content
        holder.titleView.text = content.title
        // The source and date lines come from a helper call, not from the item's own from and date
        // fields.
        holder.fromView.text = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 208)
        holder.dateView.text = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 75)

        val images = content.images
        // The image view is shown even when the list is empty; in that case nothing is loaded into
        // it here.
        holder.imageView.visibility = View.VISIBLE
        if (images.isNotEmpty()) {
            images[0].load(holder.imageView)
        }
    }

    inner class AdViewHolder(view: View) : BaseFeedViewHolder(view) {
        val titleView: TextView = view.findViewById(FeedViewIds.title)
        val fromView: TextView = view.findViewById(FeedViewIds.from)
        val dateView: TextView = view.findViewById(FeedViewIds.date)
        val imageView: ImageView = view.findViewById(FeedViewIds.image1)

        init {
            view.setOnClickListener {
                // The item is read when the click happens, so a recycled holder reports the item
                // from its latest bind. A click before any bind, or on a non-AdEvent item, is
                // ignored.
                val newsItem = item as? AdEvent ?: return@setOnClickListener
                listener.onItemClick(newsItem, it)
            }
        }
    }
}
