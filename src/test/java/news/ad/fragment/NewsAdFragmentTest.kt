/*
 * Takes the news page from FragmentHost, attaches it to a FragmentActivity and drives it through
 * FragmentRouter's pendingRequests value. A ValueRef carrying a SessionState must put a
 * NewsMultiFragment in as child and hide the empty view, and a later ValueRef with code 1 and no
 * session must show the empty view again.
 */
package news.ad.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.image.request.state.NewsMultiFragment
import app.platform.feature.news.databinding.FragmentNewsAdBinding
import app.playback.model.SessionState
import app.ui.host.common.ValueRef
import app.ui.host.fragment.FragmentHost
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
class NewsAdFragmentTest {

    @After
    fun reset() {
        // pendingRequests is held by a shared instance, so it is put back to code 0 with no
        // session after each test.
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", null))
    }

    @Test
    fun theHostsNewsPageShowsTheNewsListOfTheSessionAndTheEmptyViewWithout() {
        // the screens that embed news ask the fragment host, whose provider the app's start registers
        val page = FragmentHost.getInstance().createFragment(0, "news") as NewsAdFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the page at once, so its binding can be read right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding as FragmentNewsAdBinding
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)

        // no session yet: the empty view stays
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", SessionState("", "feed-place")))
        // Each update is followed by an idle so whatever the page posts in response has run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragment is NewsMultiFragment)
        assertEquals(View.GONE, binding.emptyView.visibility)

        // a failed session takes the list off
        FragmentRouter.instance.pendingRequests.update(ValueRef(1, "", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
    }
}
