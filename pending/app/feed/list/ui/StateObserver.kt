/*
 * Observes LoadState values for the news feed fragment and drives its list adapter and
 * swipe-refresh layout. Success replaces the items, stops the spinner and logs through a secondary
 * session. Loading shows the spinner only while the list is empty. Error stops the spinner and
 * logs. With an empty list it also mounts the error view and loads a native ad into that view's ad
 * container, if one is present.
 */
package app.feed.list.ui

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ad.loader.AdLoader
import app.core.ui.list.BaseListAdapter
import app.core.ui.state.LoadState
import app.feed.list.ui.databinding.FragmentNewsFeedBinding
import ads.nativead.template.ImageTextTemplate
import ads.nativead.template.MediaTemplate
import ads.nativead.template.TemplateStyles
import app.lock.battery.events.SessionFactory
import app.ui.container.impl.ViewGroupContainerFactory

class StateObserver<T>(private val owner: NewsFeedFragment, private val adapter: BaseListAdapter) : Observer<Any> {
        override fun onChanged(state: Any) {
            // The unchecked cast expects every emitted value to be a LoadState of feed items; any
            // other value throws ClassCastException.
            val state = state as LoadState<List<NewsFeedItem>>
            val swipeRefresh = (owner.getBinding() as FragmentNewsFeedBinding).refreshLayout
            // Branches are tested in order, so a state that reports several flags is handled only
            // by the first match, and a state that matches none is ignored.
            when {
                state.isSuccess() -> {
                    adapter.setItems(state.data as List<NewsFeedItem>)
                    swipeRefresh.setRefreshing(false)
                    val session = SessionFactory.createSecondarySession()
                    // Restores the message bytes in place
                    val bs = byteArrayOf()
                    var i2 = 14
                    // Runs from the highest index down to 1 and XORs each byte with its
                    // still-unchanged neighbour, then fixes the first byte with a constant.
                    while (i2 >= 1) {
                        val i1 = i2 - 1
                        bs[i2] = (bs[i2].toInt() xor bs[i1].toInt()).toByte()
                        i2 = i1
                    }
                    bs[0] = (91 xor bs[0].toInt()).toByte()
                    session.log(String(bs, Charsets.UTF_8))
                }
                state.isLoading() -> {
                    if (adapter.getItemCount() == 0) {
                        swipeRefresh.setRefreshing(true)
                    }
                }
                state.isError() -> {
                    swipeRefresh.setRefreshing(false)
                    if (adapter.getItemCount() == 0) {
                        swipeRefresh.updateStateViews()
                        swipeRefresh.addView(swipeRefresh.errorView.contentView)
                        val fragment = owner
                        val errorRoot = swipeRefresh.getErrorView().contentView
                        val layout = errorRoot.findViewById<FrameLayout>(R.id.ad_container)
                        if (layout != null) {
                            // Clearing the container first keeps repeated errors from stacking old
                            // ad views inside it.
                            layout.removeAllViews()
                            val adLoader = AdLoader.getInstance()
                            // Restores the ad key bytes in place
                            val bs = byteArrayOf()
                            var i2 = 11
                            while (i2 >= 1) {
                                val i1 = i2 - 1
                                bs[i2] = (bs[i2].toInt() xor bs[i1].toInt()).toByte()
                                i2 = i1
                            }
                            bs[0] = (247 xor bs[0].toInt()).toByte()
                            val adKey = String(bs, Charsets.UTF_8)
                            val container = ViewGroupContainerFactory.create(layout)
                            val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                            val template =
                                when (TemplateStyles.viewTypes[Math.random().let { (it * TemplateStyles.viewTypes.size).toInt() }]) {
                                    1 -> MediaTemplate()
                                    2 -> MediaTemplate()
                                    3 -> ImageTextTemplate()
                                    else -> MediaTemplate()
                                }
                            adLoader.loadWithDefaults(
                                adKey,
                                container,
                                lifecycleOwner,
                                template,
                                callback = ResultConsumer
                            )
                        }
                    }
                    // This log runs on every error, whether or not the empty-list ad path was
                    // taken.
                    val session = SessionFactory.createSecondarySession()
                    // Restores the message bytes in place
                    val bs = byteArrayOf()
                    var i2 = 23
                    while (i2 >= 1) {
                        val i1 = i2 - 1
                        bs[i2] = (bs[i2].toInt() xor bs[i1].toInt()).toByte()
                        i2 = i1
                    }
                    bs[0] = (bs[0].toInt() xor 232).toByte()
                    session.log(String(bs, Charsets.UTF_8))
                }
            }
        }
    }
