/*
 * Backs a RecyclerView list whose rows show a MediaInfo's duration, url and album as text. Each
 * holder groups those three text views into a SharedElementGroup tagged with the adapter's
 * category and passes it to the item's elementGroup when one is present.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.base.binding.BindingRecyclerAdapter
import app.playback.model.MediaInfo
import app.playback.model.SharedElementGroup
import app.playback.ui.AppResources
import app.core.playback.ui.databinding.NewsItemBinding

class NewsAdapter(val category: String) : BindingRecyclerAdapter<MediaInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsViewHolder(inflater.inflate(AppResources.news_item_news, parent, false))
    }

    inner class NewsViewHolder(view: View) : BindingViewHolder<MediaInfo, NewsItemBinding>(view) {

        /**
         * Built on first read and kept for the holder's lifetime, so a recycled holder passes the
         * same view group to every item it later shows.
         */
        val lazyItems by lazy {
            SharedElementGroup(category, view.rootView, arrayListOf(
                (binding as NewsItemBinding).durationText,
                (binding as NewsItemBinding).urlText,
                (binding as NewsItemBinding).albumText
            ), ArrayList())
            }

        override fun bindData(value: MediaInfo) {
            value as MediaInfo
            (binding as NewsItemBinding).durationText.text = value.duration
            (binding as NewsItemBinding).urlText.text = value.url
            (binding as NewsItemBinding).albumText.text = value.album
            // When elementGroup is null the lazy group is never read, so it is not built.
            value.elementGroup?.accept(lazyItems)
        }
    }
}
