/*
 * Maps the news module's layouts to their binding classes. getLayoutId turns a layout root's tag
 * into a layout id, and getDataBinder turns that id into a new binding over the view. Both maps
 * are built per mapper instance; an unknown tag gives 0 and an unknown id gives null.
 */
package app.news.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding classes of the news list pages' layouts, by layout id (the module mapper that data binding generates). */
class NewsBinderMapper : DataBinderMapper() {
    /**
     * Each entry builds a new binding on every call from the component and the inflated root. The
     * classes come from several packages, so a layout's binding is whichever class is listed here.
     */
    private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.news_item_news_ad to { c, v -> app.platform.feature.news.databinding.NewsItemBinding(c, v) },
        R.layout.news_item_news to { c, v -> app.core.playback.ui.databinding.NewsItemBinding(c, v) },
        R.layout.news_item_news_image to { c, v -> app.playback.ui.databinding.NewsItemNewsImageBinding(c, v) },
        R.layout.news_item_news_image3 to { c, v -> app.core.playback.ui.databinding.NewsImageItemBinding(c, v) },
        R.layout.news_item_news_video to { c, v -> app.playback.ui.CacheFileLocator.SelectFragment(c, v) },
        R.layout.news_fragment_news_multi to { c, v -> NewsFragmentNewsMultiBinding(c, v) },
        R.layout.news_fragment_container to { c, v -> app.platform.feature.news.databinding.FragmentNewsAdBinding(c, v) },
        R.layout.news_fragment_news_single to { c, v -> app.content.reader.main.databinding.ListViewHolder(c, v) },
    )

    /**
     * Keys take the form layout/<name>_0. A key must name a layout that also has an entry in
     * binders, or getDataBinder returns null for it.
     */
    private val layouts: Map<String, Int> = mapOf(
        "layout/news_item_news_ad_0" to R.layout.news_item_news_ad,
        "layout/news_item_news_0" to R.layout.news_item_news,
        "layout/news_item_news_image_0" to R.layout.news_item_news_image,
        "layout/news_item_news_image3_0" to R.layout.news_item_news_image3,
        "layout/news_item_news_video_0" to R.layout.news_item_news_video,
        "layout/news_fragment_news_multi_0" to R.layout.news_fragment_news_multi,
        "layout/news_fragment_news_single_0" to R.layout.news_fragment_news_single,
        "layout/news_fragment_container_0" to R.layout.news_fragment_container,
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        binders[layoutId]?.invoke(bindingComponent, view)

    /**
     * A null or unknown tag gives 0, which is never a valid resource id.
     */
    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
