/*
 * Renders an AdEvent as a news row with a title, source, date and up to three images, using the
 * same bind and click flow as the ad binder. On each bind the row's views are filled from the item
 * and the image slots are shown or hidden to match the image count. Each holder sizes its image
 * row once, when it is created, from the screen width. Each bind also attaches the holder's
 * TextScaler to the row.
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
import ui.textscale.TextScaler
import com.common.base.utils.device.screen.ScreenInfo
import com.drakeet.multitype.ItemViewBinder
import kotlin.math.roundToInt

class NewsFeedAdapter(val listener: ItemClickListener) :
    ItemViewBinder<AdEvent, NewsFeedAdapter.NewsItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewsItemViewHolder {
        return NewsItemViewHolder(inflater.inflate(FeedLayoutIds.nf__item_new_feed_3, parent, false))
    }

    override fun onBindViewHolder(holder: NewsItemViewHolder, content: AdEvent) {
        val position = getPosition(holder)
        if (position == -1) return

        content.bindView(holder.itemView)
        holder.item = content
        holder.titleView.text = content.title
        holder.fromView.text = content.from
        holder.dateView.text = content.date

        val images = content.images
        // Slots past the last image go INVISIBLE, which keeps their space. For example, with two
        // images slots 0 and 1 load and slot 2 is hidden, so the row keeps its height. Images
        // beyond the third are not shown.
        for ((index, imageView) in holder.imageViews.withIndex()) {
            if (index > images.lastIndex) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                images[index].load(imageView)
            }
        }

        // This runs on every bind, with the holder's single TextScaler instance and the row's root
        // view.
        holder.exposureTracker.attachTo(holder.itemView)
    }

    inner class NewsItemViewHolder(view: View) : BaseFeedViewHolder(view) {
        val titleView: TextView = view.findViewById(FeedViewIds.title)
        val fromView: TextView = view.findViewById(FeedViewIds.from)
        val dateView: TextView = view.findViewById(FeedViewIds.date)
        val imageViews = arrayOf<ImageView>(
            view.findViewById(FeedViewIds.image1),
            view.findViewById(FeedViewIds.image2),
            view.findViewById(FeedViewIds.image3)
        )

        val exposureTracker = TextScaler()

        init {
            view.setOnClickListener {
                val newsItem = item as? AdEvent ?: return@setOnClickListener
                listener.onItemClick(newsItem, it)
            }

            // The height is set on the images' shared parent, so it applies to the whole row. It
            // is set once per holder rather than on each bind.
            val imageParent = imageViews[0].parent as ViewGroup
            // If the parent has no layout params yet, the height defined in the layout is kept.
            imageParent.layoutParams?.let {
                // 计算出单个Image的宽度，并且设置图片的高度 = 宽度/1.4
                val screenWidth = ScreenInfo.getScreenWidth()
                val density = view.context.resources.displayMetrics.density
                // Worked example: with a screen width of 1080 and density 3, this gives (1080 − 72
                // − 24) / 3 = 328, and the height is 328 / 1.4 ≈ 234.
                val imageWidth = ((screenWidth -
                        (12 * density * 2).toInt() - density * 4 * 2) / 3f).roundToInt()
                it.height = (imageWidth / 1.4f).roundToInt()
                imageParent.layoutParams = it
            }
        }
    }
}
