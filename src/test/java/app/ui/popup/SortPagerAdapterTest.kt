/*
 * Covers the sort popup's paging and the shared selection. SortPagerAdapter serves a fixed list of
 * fragments to a ViewPager through the activity's fragment manager. SortViewModel and
 * ChannelViewModel are scoped to the activity, so the pages see the same instances.
 * SelectionManager is a process-wide singleton that keeps selected MediaItems in selectedLive in
 * the order they were added, holding equal items only once, so the test clears it first and last.
 */
package app.ui.popup

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.gallery.model.MediaItem as Owner
import app.media.MediaItem
import app.ui.selection.SelectionManager
import app.ui.viewmodel.ChannelViewModel
import app.ui.viewmodel.SortViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortPagerAdapterTest {

    /**
     * Shows its "name" argument so each page can be told apart by its text.
     */
    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply { text = arguments?.getString("name") }
    }

    private fun page(name: String) = Page().apply { arguments = Bundle().apply { putString("name", name) } }

    @Test
    fun pagerShowsTheSortPagesThatShareTheActivitysViewModels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A ViewPager needs a view id before a fragment adapter can attach pages to it.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val pages = listOf(page("by size"), page("by date"))
        pager.adapter = SortPagerAdapter(pages, activity.supportFragmentManager)
        // Idling lets the pager lay out and commit the transaction that adds its first pages.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("by size", (pages[0].requireView() as TextView).text)

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("by date", (pages[1].requireView() as TextView).text)

        val sort = ViewModelProvider(activity, SortViewModel.SortFactory()).get(SortViewModel::class.java)
        // Getting the same instance through the page's activity shows that the page and the
        // activity share one ViewModelStore.
        assertSame(sort, ViewModelProvider(pages[1].requireActivity(), SortViewModel.SortFactory()).get(SortViewModel::class.java))
        val channels = ViewModelProvider(activity, ChannelViewModel.ChannelFactory()).get(ChannelViewModel::class.java)
        // A new ChannelViewModel starts with its default channel inactive.
        assertEquals(false, channels.defaultChannel.active)
    }

    @Test
    fun selectionKeepsEachItemOnceAndTogglesIt() {
        val manager = SelectionManager.getInstance()
        // Clearing first stops earlier use of the singleton from leaking into the list.
        manager.clear()
        val a = MediaItem(title = "a", owner = Owner(subtitle = "album"))
        val b = MediaItem(title = "b")
        manager.setItems(listOf(a, b), false)
        // an equal item (same fields) counts as already selected
        manager.setItems(listOf(MediaItem(title = "a", owner = Owner(subtitle = "album"))), false)
        assertEquals(listOf(a, b), manager.selectedLive.value)

        // b is already selected, so this call leaves both items and their order as they were.
        manager.setItems(listOf(b), true)
        assertEquals(listOf(a, b), manager.selectedLive.value)
        manager.toggleItem(a)
        assertEquals(listOf(b), manager.selectedLive.value)
        // Toggling a back in puts it after b, and removing b then leaves [a].
        manager.toggleItem(a)
        manager.removeItem(b)
        assertEquals(listOf(a), manager.selectedLive.value)
        manager.clear()
        assertEquals(emptyList<MediaItem>(), manager.selectedLive.value)
    }
}
