/*
 * Backs a RecyclerView list whose rows show a MediaInfo's duration and album plus up to three tag
 * images. Rows without tags hide the image container, and other rows load their first three tags
 * through ImageLoader. As in NewsAdapter, each holder hands a lazily built SharedElementGroup of
 * its views to the item's elementGroup.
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
import app.core.playback.ui.databinding.NewsImageItemBinding

class NewsImageAdapter2(val category: String) : BindingRecyclerAdapter<MediaInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsImageViewHolder(inflater.inflate(AppResources.news_item_news_image3, parent, false))
    }

    inner class NewsImageViewHolder(view: View) : BindingViewHolder<MediaInfo, NewsImageItemBinding>(view) {

        val lazyItems by lazy {
            SharedElementGroup(category, view.rootView, arrayListOf(
                (binding as NewsImageItemBinding).durationText,
                (binding as NewsImageItemBinding).albumText,
                (binding as NewsImageItemBinding).imageContainer
            ), ArrayList())
        }

        override fun bindData(any: MediaInfo) {
            any as MediaInfo
            // This local cast shadows the inherited binding, so the rest of the method reads typed
            // fields without repeating the cast.
            val binding = binding as NewsImageItemBinding
            binding.durationText.text = any.duration
            binding.albumText.text = any.album
            val tags = any.tags
            if (tags.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.imageContainer.visibility = View.VISIBLE
                // Indices 0 to 2 are read whenever the list is non-empty, so a tagged item is
                // expected to carry at least three tags.
                ImageLoader.instance.loadSimple(binding.firstImage, tags[0])
                ImageLoader.instance.loadSimple(binding.secondImage, tags[1])
                ImageLoader.instance.loadSimple(binding.thirdImage, tags[2])
            }
            any.elementGroup?.accept(lazyItems)
        }
    }
}
