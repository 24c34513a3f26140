/*
 * Shows AdEvent models as feed rows using the image row layout. It works like FeedAdapter, with
 * two differences: the cover keeps the size given by the layout, and the date text comes from
 * ResourceStrings rather than from the event. The click listener reads the event stored by bind.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.ui.AdEvent
import app.feed.list.ui.FeedLayoutIds
import app.feed.list.ui.FeedViewIds
import app.recycler.binder.BaseAdapter
import app.support.strings.codec.core.ResourceStrings
import ui.textscale.TextScaler

class ImageFeedAdapter(val listener: ItemClickListener) : BaseAdapter() {

    inner class ImageFeedViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {

        fun bind(event: AdEvent) {
            event.bindView(itemView)
            // Stored here so that the click handler in init reports the event now shown by this
            // recycled holder.
            item = event

            titleView.text = event.title

            fromView.text = event.from

            // The date line ignores event.date and shows the same ResourceStrings result on every
            // row.
            dateView.text = ResourceStrings.decode(byteArrayOf(), 246)

            val covers = event.images

            imageView.visibility = View.VISIBLE
            // Only the first image is loaded, and only when the list is not empty.
            if (covers.isNotEmpty()) {
                val image = covers[0]
                image.load(imageView)

                tracker.attachTo(itemView)
            }
        }

        val tracker = TextScaler()

        val titleView: TextView = itemView.findViewById(FeedViewIds.title)

        val fromView: TextView = itemView.findViewById(FeedViewIds.from)

        val dateView: TextView = itemView.findViewById(FeedViewIds.date)

        /**
         * The cover is not resized here, unlike in FeedAdapter.
         */
        val imageView: ImageView = itemView.findViewById(FeedViewIds.image1)

        init {
            // The listener is set once per holder. A click before any bind finds no AdEvent and is
            // ignored.
            itemView.setOnClickListener {
                (item as? AdEvent)?.let { i ->
                    listener.onItemClick(i, it)
                }
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        model: Any
    ) {
        val event = model as AdEvent

        val viewHolder = holder as ImageFeedViewHolder

        // Binding is skipped when the holder has no position.
        if (getPosition(viewHolder) != RecyclerView.NO_POSITION) {
            viewHolder.bind(event)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val itemView = layoutInflater.inflate(FeedLayoutIds.nf__item_new_feed_image, parent, false)

        return ImageFeedViewHolder(itemView)
    }

}
