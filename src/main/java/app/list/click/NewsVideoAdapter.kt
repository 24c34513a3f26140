/*
 * Binds MediaInfo items to rows inflated from a news video layout, showing the duration, the album
 * text and a cover image taken from the first tag. Each row's holder lazily builds a
 * SharedElementGroup from its three views and the adapter's newsType, then passes it to the item's
 * elementGroup so that object can use those row views.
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
import app.playback.ui.AppResources
import app.playback.ui.CacheFileLocator.SelectFragment

/**
 * Adapter for news video items.
 */
class NewsVideoAdapter(val newsType: String) : BindingRecyclerAdapter<MediaInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(AppResources.news_item_news_video, parent, false)
        return NewsVideoViewHolder(view)
    }

    inner class NewsVideoViewHolder(view: View) : BindingRecyclerAdapter.BindingViewHolder<MediaInfo, SelectFragment>(view) {

        /**
         * Built on first access, once binding is available, and reused for every item this holder
         * later binds.
         */
        val itemViews by lazy {
            SharedElementGroup(
                newsType,
                view.rootView,
                arrayListOf<View>(
                    binding.durationView,
                    binding.coverView,
                    binding.albumView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: MediaInfo) {
            val mediaInfo = data as MediaInfo
            binding.durationView.text = mediaInfo.duration
            binding.albumView.text = mediaInfo.album
            val tags = mediaInfo.tags
            // A null or empty tag list gives an empty URL instead of an index error.
            val url = if (tags != null && tags.isNotEmpty()) tags[0] else ""
            ImageLoader.instance.loadSimple(binding.coverView, url)
            mediaInfo.elementGroup?.accept(itemViews)
        }
    }
}
