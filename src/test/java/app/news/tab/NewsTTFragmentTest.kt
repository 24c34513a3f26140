/*
 * Checks two paths of the news tab under Robolectric. First, attaching the fragment ends with the
 * widget's page placed in its container and the empty view hidden. Second, the config repository
 * returns a config kept by the shared source before it makes any request, and returns null when
 * nothing is kept for the key and the request fails.
 */
package app.news.tab

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.news.config.NewsConfigRepository
import app.news.config.source.impl.ConfigSource
import app.playback.ui.R
import app.playback.ui.databinding.FeedViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTTFragmentTest {

    @Test
    fun theDpSdkInitShowsTheNewsWidgetInPlaceOfTheEmptyView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsTTFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the tasks queued on the main looper during attach, so that posted work has finished
        // before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // the view model starts the SDK; its ready report reaches the observer, which places the widget's page
        val binding = fragment.binding as FeedViewHolder
        assertEquals(View.GONE, binding.emptyView.visibility)
        assertEquals(View.VISIBLE, binding.newsContainer.visibility)
        // The page must be a child fragment placed in the container view inside the tab's own
        // layout.
        assertNotNull(fragment.childFragmentManager.findFragmentById(R.id.container_layout))
    }

    @Test
    fun theKeptConfigIsReadBeforeAnyRequest() = runBlocking {
        // ConfigSource is a shared instance, so the history written here is the one the new
        // repository reads.
        val source = ConfigSource.getInstance()
        source.writeHistory("{\"a\":1}", "tt-key")
        assertEquals("{\"a\":1}", NewsConfigRepository().getTTConfig("tt-key"))
        // nothing kept and the request failing (its address is a hidden string): no config
        source.fileFor("tt-other").delete()
        assertEquals(null, NewsConfigRepository().getTTConfig("tt-other"))
    }
}
