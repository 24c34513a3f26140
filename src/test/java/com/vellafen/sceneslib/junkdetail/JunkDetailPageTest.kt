/*
 * Seeds MemoryCache with two apps' junk, opens the junk detail route in ContainerActivity and
 * checks how the page groups, selects and cleans it. Group rows and child rows come from two
 * delegates of one MultiTypeAdapter whose listeners are called directly, and the clean button text
 * is the formatted size of what is checked. Cleaning stores the checked items back in the cache
 * and finishes the activity.
 */
package com.vellafen.sceneslib.junkdetail

import android.content.Intent
import android.os.Looper
import app.common.util.SizeFormatter
import app.container.ContainerActivity
import app.junk.JunkSectionGroup.Playlist
import app.junk.JunkSectionGroup.Slot
import app.junk.detail.JunkDetailAdapter
import app.junk.detail.JunkDetailAdapter2
import app.lib.common.core.data.cache.MemoryCache
import app.media.MediaItem
import app.media.MenuEntry
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkDetailPageTest {

    // the page's cache keys are hidden strings, "" at run time
    @After
    fun clearCache() {
        // The cache is a singleton, so the seeded list is removed after each run to keep it out of
        // other tests.
        MemoryCache.getInstance().entries.remove("")
    }

    @Test
    fun thePageGroupsTheJunkByKindAndCleansTheCheckedApps() {
        val a1 = MediaItem(title = "A", offset = 1, size = 100, path = "/a/cache")
        val a2 = MediaItem(title = "A", offset = 2, size = 50, path = "/a/log")
        val b1 = MediaItem(title = "B", offset = 1, size = 30, path = "/b/cache")
        MemoryCache.getInstance().put("", mutableListOf(
            MenuEntry(type = 1, label = "A", hint = "pkg.a", count = 150, children = listOf(a1, a2)),
            MenuEntry(type = 1, label = "B", hint = "pkg.b", count = 30, children = listOf(b1)),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("", "/scene/fragment/junk_detail")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<JunkDetailFragment>().single()
        val adapter = page.mBinding.recyclerView.adapter as MultiTypeAdapter

        // kind 1: A's cache and B's; kind 2: A's log; all checked, folded
        val groups = adapter.items.map { it as Playlist }
        assertEquals(listOf(2, 1), groups.map { it.entries!!.size })
        // Group 0's total: A's 100 plus B's 30 gives 130.
        assertEquals(130L, groups[0].duration)
        // With everything checked, 130 plus A's 50-byte log gives 180.
        assertEquals(SizeFormatter.formatSize(180), page.mBinding.cleanButton.text.toString())

        // a tap on the first group unfolds it; unchecking B leaves the group not all checked
        val groupClick = (adapter.types.getType<Any>(0).delegate as JunkDetailAdapter2).onItemClickListener!!
        groupClick.onItemClick(page.mBinding.recyclerView, 0, groups[0])
        // Unfolding group 0 adds its two children after it: 2 groups plus 2 children make 4 rows,
        // so row 2 is B's cache.
        assertEquals(4, adapter.items.size)
        val childClick = (adapter.types.getType<Any>(1).delegate as JunkDetailAdapter).onItemClickListener!!
        val slotB = adapter.items[2] as Slot
        childClick.onItemClick(null, 2, slotB)
        assertFalse(groups[0].pinned)
        // Unchecking B's 30 bytes leaves 180 minus 30, which is 150.
        assertEquals(SizeFormatter.formatSize(150), page.mBinding.cleanButton.text.toString())

        page.mBinding.cleanButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only A's two files are still checked, so they are what the page stores back.
        assertEquals(listOf(a1, a2), MemoryCache.getInstance().load(""))
        assertTrue(activity.isFinishing)
    }
}
