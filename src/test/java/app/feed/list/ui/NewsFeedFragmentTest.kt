/*
 * Robolectric tests for the news feed list. The first test seeds RequestPool's shared queue of
 * prefetched batches and hosts NewsFeedFragment. It then checks that the prefetched titles are
 * shown and that a failed next-page load leaves a FAILED load-more row at the end. The second test
 * drives NewsFeedViewModel directly with a scripted request source. Each load(false) appends the
 * next page, and the load-more row reads LOADING after a non-empty page and END after an empty
 * one.
 */
package app.feed.list.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.feed.list.stat.FeedStats
import app.feed.list.ui.databinding.NfIncNewsFeedListBinding
import app.feed.list.ui.pool.RequestPool
import app.lifecycle3.DefaultAdRepository
import app.lifecycle3.toActivityProvider
import app.loadmore.item.LoadMoreItem
import com.drakeet.multitype.MultiTypeAdapter
import common.util.json.JsonParser
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedFragmentTest {

    private fun news(vararg titles: String): List<NewsDetail> = JsonParser.parseList(
        titles.joinToString(",", "[", "]") { """{"t":"$it","f":"src","u":"http://localhost/$it"}""" },
        NewsDetail::class.java
    )!!

    @Test
    fun feedShowsThePrefetchedPageAndOffersARetryWhenTheNextPageFails() {
        // pendingBatches is shared static state, so it is cleared and refilled under its own lock.
        // This ensures the fragment starts from exactly this one batch.
        synchronized(RequestPool.pendingBatches) {
            RequestPool.pendingBatches.clear()
            RequestPool.pendingBatches.add(news("First", "Second"))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding() as NfIncNewsFeedListBinding
        val items = (binding.recyclerView.adapter as MultiTypeAdapter).items
        // filterIsInstance skips the load-more row and any non-news rows, leaving only the titles
        // in display order.
        assertEquals(listOf("First", "Second"), items.filterIsInstance<NewsFeedItem>().map { it.title })
        // the load-more row was in view, so the next page was asked of the news API, whose address is a hidden string
        assertEquals(LoadMoreItem(LoadMoreItem.State.FAILED), items.last())
        // Refreshing must have stopped even though the next page failed.
        assertEquals(false, binding.refreshLayout.isRefreshing)
    }

    @Test
    fun nextPagesAppendUntilAnEmptyPageEndsTheList() {
        // Pages are handed out in order by removeAt(0). The third page is empty to end the list,
        // and a fourth request would throw IndexOutOfBoundsException.
        val pages = mutableListOf(news("A", "B"), news("C"), emptyList())
        val pool = object : RequestPool.IRequest {
            override val items: Observable<List<ItemStatus>> = Observable.just(emptyList())
            override fun getPage(page: Int, pageSize: Int) = Observable.just(pages.removeAt(0))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = NewsFeedViewModel(
            pool, NewsFeedPresenter(FeedStats.tracker()), DefaultAdRepository(activity.toActivityProvider())
        )
        // load(true) fetches the first page. Each later load(false) asks for the page after it,
        // and each call is followed by idling so the posted result reaches live_data_pages.
        model.load(true)
        shadowOf(Looper.getMainLooper()).idle()
        model.load(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("A", "B", "C"), model.live_data_pages.value!!.filterIsInstance<NewsFeedItem>().map { it.title })
        // After a non-empty page the trailing row stays LOADING, which means another page may
        // still come.
        assertEquals(LoadMoreItem(LoadMoreItem.State.LOADING), model.live_data_pages.value!!.last())
        model.load(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The empty third page turns the trailing row into END and appends no titles.
        assertEquals(LoadMoreItem(LoadMoreItem.State.END), model.live_data_pages.value!!.last())
    }
}
