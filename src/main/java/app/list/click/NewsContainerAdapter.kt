/*
 * Shows one ad container per list row. Each row is a plain FrameLayout wrapped by a view made in
 * its holder. On bind, an item whose detail is null gets an AdRequest built from its word, primary
 * and secondary fields, which goes to the shared AdLoader along with the holder's view and the
 * shared cache. The returned value is kept in the item's detail, so a later bind of the same item
 * takes the show path and does not request again.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.loader.AdLoader
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.recycler.binder.BaseAdapter
import app.media.Consumer
import app.news.hot.model.HotSearchTarget
import app.playback.ui.R
import app.ui.container.impl.ViewGroupContainerFactory
import TelreVex.event.AdListener

/**
 * 新闻容器列表 Adapter
 */
class NewsContainerAdapter(
    private val container: AdListener,
    private val sharedCache: Consumer<AdResult<AdRequest>>
) : BaseAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row layout is created in code rather than inflated, matching the parent's width and
        // wrapping its content's height.
        val layout = FrameLayout(parent.context)
        layout.id = R.id.news_container_layout
        layout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return ContainerHolder(layout)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if the adapter is ever given another holder or item
        // type.
        viewHolder as ContainerHolder
        item as HotSearchTarget

        var target = item.detail
        if (target == null) {
            // request new ad
            val request = AdRequest(item.word, container, item.primary)
            request.parentRequest = item.secondary
            // Storing the returned value in the item is what sends the next bind of this item to
            // the show branch.
            item.detail = AdLoader.getInstance().requestAd(request, viewHolder.view, sharedCache)
        } else {
            // show ad
            target.show(viewHolder.view, item.primary, item.secondary)
        }
    }

    class ContainerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        /**
         * Created once per holder, so a recycled row reuses the same wrapper around its container.
         */
        val view = ViewGroupContainerFactory.create(container)
    }
}
