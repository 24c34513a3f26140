package app.image.request.state

import ads.click.DocumentRecord
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.TaggedValue
import app.news.hot.model.HotSearchTarget
import app.news.single.viewmodel.AdBaseCallback
import app.news.single.viewmodel.NewsSingleViewModel
import app.news.config.StringTable
import app.playback.model.MediaInfo
import app.playback.model.SessionState
import app.ui.host.common.ValueRef
import app.ui.host.fragment.FragmentRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsMultiFragmentTest {

    // process singletons: put back what they had before
    @After
    fun reset() {
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", null))
        FragmentRouter.instance.active = false
        DocumentRecord.newsCache.remove("")
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun tabsOfTheSourceShowAListPageWithAnAdItemAfterTheFirstNews() {
        // a session whose state code is 1 reads the Baidu content feed (its stand-in gives one item a page)
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", SessionState("", "feed-place")))
        FragmentRouter.instance.active = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val multi = NewsMultiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, multi).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        idleUntil { multi.binding.tabLayout.tabCount > 0 }
        assertEquals(12, multi.binding.tabLayout.tabCount)
        val page = multi.childFragmentManager.fragments.filterIsInstance<AdBaseCallback>().first()
        idleUntil { page.adapter.items.isNotEmpty() }
        assertTrue(page.adapter.items.single() is MediaInfo)
        assertEquals(false, page.binding.swipeRefreshLayout.isRefreshing)

        // a next page comes after it with the ad item after the first news, shown in the list
        page.getViewModel().pageResults.update(TaggedValue(0, "", List(2) { MediaInfo() }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(net.sandroidtmr.tuvctsalgebra.ktt.R.id.news_container_layout, page.binding.recyclerView.getChildAt(1).id)

        // a failed next page leaves the list as it was and stops loading more
        page.getViewModel().pageResults.update(TaggedValue(1, "failed"))
        assertEquals(4, page.adapter.items.size)
        assertEquals(androidx.appcompat.widget.refresh.XSwipeRefreshLayout.LoadState.NO_MORE,
            page.binding.swipeRefreshLayout.loadState)

        // a failed refresh over an empty list shows the empty view; items coming after it (the history) take its place
        page.adapter.items = emptyList()
        page.getViewModel().newsResults.update(TaggedValue(1, "failed"))
        assertEquals(View.VISIBLE, page.binding.emptyLayout.emptyView.visibility)
        page.getViewModel().newsResults.update(TaggedValue(0, "", listOf(MediaInfo())))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.binding.emptyLayout.emptyView.visibility)
    }

    @Test
    fun anAdItemFollowsTheFirstNewsThenEveryIntervalAcrossPages() {
        FragmentRouter.instance.active = true
        val model = NewsSingleViewModel(StringTable())
        fun ads(list: List<Any>) = list.indices.filter { list[it] is HotSearchTarget }
        // first ad after retryCount (1) news, then one after every cacheSize (3) news, counted on into the next page
        assertEquals(listOf(1, 5), ads(model.addNewsItems(true, List(5) { MediaInfo() })))
        assertEquals(listOf(2), ads(model.addNewsItems(false, List(3) { MediaInfo() })))
        FragmentRouter.instance.active = false
        assertEquals(emptyList<Int>(), ads(model.addNewsItems(true, List(5) { MediaInfo() })))
    }
}
