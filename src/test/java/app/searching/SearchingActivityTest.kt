/*
 * Checks the searching page. Its route opens SearchingActivity, and back walks from a shown
 * fragment to the first one and then finishes the page. A query opens a web search result
 * fragment, while the hot words come from a cached list. The query test feeds the page through
 * process-wide state: a cached hot-word list, a session placed in the fragment router's pending
 * requests, and the search history, all of which are reset after each test. Loading off the main
 * thread is awaited by idling the main looper in a bounded loop.
 */
package app.searching

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import app.base.page.FragmentHostActivity
import app.core.data.cache.saveCache
import app.playback.model.SessionState
import app.search.history.SearchHistory
import app.ui.host.fragment.FragmentRouter
import app.ui.host.common.ValueRef
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchingActivityTest {

    /**
     * A plain fragment class with a public no-argument constructor, so the host can create it by
     * name from the intent extra.
     */
    class KeysPage : Fragment()

    @Test
    fun theRouteOpensTheSearchingPage() {
        val context = RuntimeEnvironment.getApplication()
        /**
         * ARouter resolves the path, and with the application as context the resulting start is
         * recorded on the application's shadow.
         */
        ARouter.getInstance().build("/dazibao/page/searching").navigation(context)
        assertEquals(SearchingActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    // The page opens with its first fragment on a white window; back from a shown result returns to that
    // fragment, back again closes the page.
    @Test
    fun backReturnsToTheFirstPageThenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchingActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, KeysPage::class.java.name)
        val activity = Robolectric.buildActivity(SearchingActivity::class.java, intent).setup().get()
        // The host creates its first fragment from EXTRA_FRAGMENT during setup, so it is already
        // in place here.
        val first = activity.currentFragment
        assertTrue(first is KeysPage)
        assertEquals(Color.WHITE, (activity.window.decorView.background as ColorDrawable).color)

        // The added fragment is the one that back must remove; the idle lets the transaction run
        // before back is pressed.
        activity.showFragment(Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, activity.supportFragmentManager.findFragmentById(activity.fragmentId))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // No idle is needed here, because finishing is flagged during the back press itself.
        assertTrue(activity.isFinishing)
    }

    @After
    fun resetSingletons() {
        // Clears the router's pending request with an empty ref so that another test's host does
        // not pick up this test's session.
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", null))
        // Both history collections are private; they are reached by reflection on the
        // SearchHistory object and emptied in place.
        for (name in listOf("recentQueries", "recentQueue")) {
            (SearchHistory::class.java.getDeclaredField(name).apply { isAccessible = true }.get(SearchHistory) as MutableCollection<*>).clear()
        }
    }

    // Opened with a query (its key is a hidden string: ""), the page shows the content feed's search page for it;
    // the hot words are those cached less than an hour ago, the first of them the page's hot word.
    @Test
    fun aQueryShowsItsResultsAndTheHotWordsComeFromTheFreshCache() {
        // Saved synchronously so the cache is filled before the activity starts loading hot words.
        runBlocking { saveCache("", """[{"action":"rain"},{"action":"snow"}]""") }
        val session = SessionState("", "feed-place").apply { placeholder = "http://localhost/search?q=" }
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", session))
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchingActivity::class.java).putExtra("", "storm")
        val activity = Robolectric.buildActivity(SearchingActivity::class.java, intent).setup().get()
        val model = activity.searchViewModel
        // The empty observer keeps hotwordsState active, so it is updated while the test runs.
        model.hotwordsState.observeForever { }
        // Up to 200 rounds of idling plus a 10 ms sleep, about two seconds in all, for the hot
        // words loaded off the main thread to arrive.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.hotwords.value != null) break
            Thread.sleep(10)
        }
        val shown = activity.supportFragmentManager.findFragmentById(activity.fragmentId)!!
        assertTrue(shown is SearchResultFragment)
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("http://localhost/search?q=storm", shadowOf(shown.view as android.webkit.WebView).lastLoadedUrl)
        assertEquals("storm", model.keyword.value)
        assertEquals(listOf("rain", "snow"), model.hotwords.value!!.data!!.map { it.keyword })
        assertEquals("rain", model.hotwordsState.value!!.data!!.keyword)
    }
}
