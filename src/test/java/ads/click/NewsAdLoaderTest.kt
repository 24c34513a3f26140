/*
 * Tests NewsAdLoader.loadHot and DocumentRecord.fetchNewsByCate, which read the session stored in
 * FragmentRouter's pendingRequests. With a session naming a feed place, both return code 0. With
 * no session, or with an empty place, loadHot returns code 1.
 */
package ads.click

import android.os.Looper
import app.playback.model.SessionState
import app.ui.host.common.ValueRef
import app.ui.host.fragment.FragmentRouter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.storage2.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsAdLoaderTest {

    // the prefs object outlives a test's application; hidden keys are all "", so other tests' values would be read
    @Before
    fun clearPrefs() {
        SharedPrefs.prefs.edit().clear().commit()
    }

    /**
     * Sets the pending session, then starts loadHot on the calling thread without dispatch. Idling
     * the main looper lets the load finish, so getCompleted returns its result instead of
     * throwing.
     */
    private fun loadHot(session: SessionState?) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", session))
        NewsAdLoader.lazyInstance.value.loadHot()
    }.also { shadowOf(Looper.getMainLooper()).idle() }.getCompleted()

    @Test
    fun hotListComesFromTheContentFeedOfTheSessionsPlace() {
        val result = loadHot(SessionState("", "feed-place"))
        assertEquals(0, result.code)
        assertEquals(1, result.value!!.size)
        // a shown item registers its views with the feed item
        assertEquals(true, result.value!![0].elementGroup != null)
    }

    @Test
    fun baiduNewsOfACategoryComeFromTheContentFeed() {
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", SessionState("", "feed-place")))
        val news = GlobalScope.async(Dispatchers.Unconfined) { DocumentRecord.instanceLazy.value.fetchNewsByCate("1022", 1) }
        // Waits up to about five seconds for the fetch to complete, idling the main looper between
        // short sleeps.
        for (i in 0 until 500) {
            if (news.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(0, news.getCompleted().code)
    }

    @Test
    fun noSessionOrNoPlaceFails() {
        assertEquals(1, loadHot(null).code)
        assertEquals(1, loadHot(SessionState("", "")).code)
    }
}
