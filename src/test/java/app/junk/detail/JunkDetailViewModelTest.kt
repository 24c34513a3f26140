/*
 * Checks JunkDetailViewModel.refreshItems on one visible and one hidden group. Each group is
 * listed, followed by its entries only when it is visible. The total sums the selected entries of
 * every group, visible or not: 100 from a plus 7 from c gives 107, and unselected b adds nothing.
 */
package app.junk.detail

import app.junk.JunkSectionGroup
import app.junk.detail.ui.JunkDetailViewModel
import app.media.MenuEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkDetailViewModelTest {

    @Test
    fun listShowsOpenGroupsEntriesAndTotalsTheSelectedOnes() {
        val open = JunkSectionGroup.Playlist().apply { visible = true }
        val a = JunkSectionGroup.Slot(open, MenuEntry(count = 100L)).apply { selected = true }
        val b = JunkSectionGroup.Slot(open, MenuEntry(count = 50L))
        open.entries = listOf(a, b)
        // This group is never made visible, so its entry c is left out of the list but still
        // counts toward the total.
        val closed = JunkSectionGroup.Playlist()
        val c = JunkSectionGroup.Slot(closed, MenuEntry(count = 7L)).apply { selected = true }
        closed.entries = listOf(c)

        val model = JunkDetailViewModel()
        model.items.addAll(listOf(open, closed))
        model.refreshItems()

        assertEquals(listOf<Any>(open, a, b, closed), model.itemsLiveData.value)
        assertEquals(107L, model.totalSizeLiveData.value)
    }
}
