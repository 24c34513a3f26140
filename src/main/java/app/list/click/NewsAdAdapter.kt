/*
 * Shows media items as news ad rows in a RecyclerView. The adapter inflates the row layout, and
 * each holder sets its click handler once. On each bind, the holder either hides the whole row for
 * a live item or makes every view visible again and fills in the duration, images, genre and
 * button text. A shared-element group over the row's views is built on the first full bind and
 * passed to the item's own group.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.playback.model.MediaInfo as MediaItem
import app.playback.model.SharedElementGroup
import app.imageloader.ImageLoader
import app.api.base.binding.BindingRecyclerAdapter
import app.platform.feature.news.R
import app.platform.feature.news.databinding.NewsItemBinding
import app.protect.strings.codec.runtime.StringDecoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * itemId goes into every holder's shared-element group, so all rows from one adapter use the same
 * id.
 */
class NewsAdAdapter(val itemId: String) :
    BindingRecyclerAdapter<MediaItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.news_item_news_ad, parent, false)
        return NewsAdViewHolder(itemView)
    }

    inner class NewsAdViewHolder(itemView: View) : BindingViewHolder<MediaItem, NewsItemBinding>(itemView) {
        /**
         * Created lazily, so only a bind that gets past the live check builds it. Duration,
         * thumbnail, genre, cover and button form the first list, and the artist text forms the
         * second.
         */
        private val elementGroup: SharedElementGroup by lazy {
            val itemBinding = binding as NewsItemBinding
            SharedElementGroup(
                this@NewsAdAdapter.itemId,
                itemView.rootView,
                arrayListOf(itemBinding.durationText, itemBinding.thumbnail, itemBinding.genreText, itemBinding.cover, itemBinding.explicitButton),
                arrayListOf(itemBinding.artistText)
            )
        }

        /**
         * Registered once per holder rather than on each bind, so a recycled holder keeps the same
         * handler.
         */
        init {
            (binding as NewsItemBinding).root.setOnClickListener(ItemClickHandler(this, this@NewsAdAdapter))
        }

        override fun bindData(item: MediaItem) {
            val itemBinding = binding as NewsItemBinding
            // Live items collapse the row, root included, and skip all content binding.
            if (item.live) {
                itemBinding.durationText.visibility = View.GONE
                itemBinding.thumbnail.visibility = View.GONE
                itemBinding.subtitle.visibility = View.GONE
                itemBinding.genreText.visibility = View.GONE
                itemBinding.artistText.visibility = View.GONE
                itemBinding.cover.visibility = View.GONE
                itemBinding.explicitButton.visibility = View.GONE
                itemBinding.root.visibility = View.GONE
                return
            } else {
                itemBinding.durationText.visibility = View.VISIBLE
                itemBinding.thumbnail.visibility = View.VISIBLE
                itemBinding.subtitle.visibility = View.VISIBLE
                itemBinding.genreText.visibility = View.VISIBLE
                itemBinding.artistText.visibility = View.VISIBLE
                itemBinding.cover.visibility = View.VISIBLE
                itemBinding.explicitButton.visibility = View.VISIBLE
                itemBinding.root.visibility = View.VISIBLE
            }

            val duration = item.duration
            // Null or empty duration hides only the duration text; for example, "" collapses it
            // while "3:20" is shown.
            if (duration.isNullOrEmpty()) {
                itemBinding.durationText.visibility = View.GONE
            } else {
                itemBinding.durationText.visibility = View.VISIBLE
                itemBinding.durationText.text = duration
            }

            // Only the first tag is used as the thumbnail source; with no tags, an empty string is
            // passed to the loader.
            val url = if (item.tags.isNullOrEmpty()) "" else item.tags!![0]
            ImageLoader.instance.loadSimple(itemBinding.thumbnail, url)
            itemBinding.genreText.text = item.genre ?: StringDecoder.decode(byteArrayOf(), 158)
            val buttonText = if (item.explicit) oO0O0o00.oo00Oo00(byteArrayOf(), 27) else oO0O0o00.oo00Oo00(byteArrayOf(), 22)
            itemBinding.explicitButton.text = buttonText
            ImageLoader.instance.loadSimple(itemBinding.cover, item.title ?: "")
            item.elementGroup?.accept(elementGroup)
        }
    }
}
