/*
 * Binds MediaInfo items to inflated image rows. Each row shows the duration text, the album text
 * and a cover image. The cover is loaded from the item's first tag, or from an empty string when
 * there are no tags. Items that carry an elementGroup receive the holder's shared-element group,
 * which is built lazily from the three views and the adapter's category and then kept for the
 * holder's life.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.base.binding.BindingRecyclerAdapter
import app.imageloader.ImageLoader
import app.playback.model.MediaInfo
import app.playback.model.SharedElementGroup
import app.playback.ui.R
import app.playback.ui.databinding.NewsItemNewsImageBinding

/**
 * 新闻图片列表 Adapter
 */
class NewsImageAdapter(private val category: String) :
    BindingRecyclerAdapter<MediaInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image, parent, false)
        return ImageHolder(view)
    }

    inner class ImageHolder(view: View) : BindingViewHolder<MediaInfo, NewsItemNewsImageBinding>(view) {
        /**
         * Lazy, so the group is only built the first time an item with a non-null elementGroup is
         * bound. It then keeps the rootView seen at that moment.
         */
        private val sharedElements by lazy {
            binding as NewsItemNewsImageBinding
            val views = arrayOf(binding.durationText, binding.albumText, binding.coverImage)
            val backgrounds = arrayListOf(*views)
            SharedElementGroup(category, itemView.rootView, backgrounds, ArrayList())
        }

        override fun bindData(item: MediaInfo) {
            item as MediaInfo
            binding as NewsItemNewsImageBinding

            binding.durationText.text = item.duration
            binding.albumText.text = item.album

            // Tags ["a", "b"] give "a", while null or an empty list gives an empty string.
            val url = item.tags?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
            ImageLoader.instance.loadSimple(binding.coverImage, url)

            // shared elements for transition
            item.elementGroup?.accept(sharedElements)
        }
    }
}
