/*
 * Opens CyleLorActivity for images, videos and documents over a cached entry of real files, then
 * checks what each page lists, selects, copies to the DCIM folder or deletes. Each test writes
 * files, caches the entry, and starts the activity with a kind. It then reads the current page's
 * child fragments. Selection lives in the SelectionManager singleton, which teardown clears along
 * with the cache entry.
 */
package app.cylelor.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.util.TabHelper
import app.lib.common.core.data.cache.MemoryCache
import app.media.MediaItem
import app.media.MenuEntry
import app.media.clean.CleanDocumentFragment
import app.media.clean.CyleLorFragment
import app.media.clean.DocumentSortFragment
import app.media.clean.ImageCleanFragment
import app.ui.selection.SelectionManager
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.widget.dialog.NormalDialogFragment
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
import java.io.File

/**
 * The media clean screen as the junk list opens it: the list keeps the tapped entry in the memory cache and starts
 * the screen with the entry's kind (2 images, 3 videos, 4 documents). Extra names and the cache key are hidden
 * strings (""), so one "" extra carries both the kind and the sort mode.
 */
@RunWith(RobolectricTestRunner::class)
class MediaCleanScreenTest {

    /**
     * Both singletons outlive a test, so a leftover selection or cached entry would change the
     * next test's counts.
     */
    @After
    fun clearSelection() {
        SelectionManager.getInstance().clear()
        MemoryCache.getInstance().entries.remove("")
    }

    /**
     * Writes one file per size under the cache dir's scan folder and wraps each as a MediaItem.
     * Each item's duration is now minus size seconds, so a bigger file gets an older time. The
     * entry's count is the total of the sizes.
     */
    private fun entry(vararg sizes: Int): MenuEntry {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "scan").apply { mkdirs() }
        val children = sizes.mapIndexed { i, size ->
            val file = File(dir, "f$i.jpg").apply { writeBytes(ByteArray(size)) }
            MediaItem(title = file.name, description = file.path, path = file.path, size = size.toLong(),
                duration = System.currentTimeMillis() - size * 1000L)
        }
        return MenuEntry(label = "scan", count = sizes.sum().toLong(), children = children.toMutableList())
    }

    /**
     * Caches the entry where the activity reads it, then drives the lifecycle only up to resume.
     * This leaves room to put the options back before visible() lays the pages out; idling
     * afterwards runs the posted work.
     */
    private fun open(kind: Int, entry: MenuEntry): CyleLorActivity {
        MemoryCache.getInstance().put("", entry)
        val intent = Intent(RuntimeEnvironment.getApplication(), CyleLorActivity::class.java).putExtra("", kind)
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, intent).create().start().postCreate(null).resume()
        // The pages' argument names are hidden too: sort options, header flag and kind overwrite each other under "",
        // and a page's read of its options fails. Before the pages are laid out, the options go back under that key.
        val pager = controller.get().findViewById<ViewPager>(net.sandroidtmr.tuvctsalgebra.ktt.R.id.viewPager)
        val pages = pager.adapter as FragmentPagerAdapter
        // Page 0 gets the primary sort modes, and every later page gets the secondary ones.
        for (i in 0 until pages.count) {
            pages.getItem(i).requireArguments()
                .putIntegerArrayList("", if (i == 0) TabHelper().getPrimaryModes() else TabHelper().getSecondaryModes())
        }
        controller.visible()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun imagePageListsTheEntrysImagesAndSelectsThemAll() {
        // Sizes 30, 10 and 20 give times of now−30s, now−10s and now−20s, so newest first lists
        // 10, 20, 30.
        val entry = entry(30, 10, 20)
        val activity = open(2, entry)
        assertTrue(activity.currentFragment is ImageCleanFragment)

        val page = (activity.currentFragment as ImageCleanFragment).childFragmentManager.fragments.filterIsInstance<CyleLorFragment>().first()
        // sort option 1: newest first (the header flag shares the hidden key, so no "this week" header)
        assertEquals(listOf(10L, 20L, 30L), page.adapter.items.map { (it as MediaItem).size })

        page.binding.selectButton.performClick()
        assertEquals(entry.children!!.toSet(), SelectionManager.getInstance().selected.toSet())
        // The clean button is at full alpha once something is selected, against 0.5 after the
        // choice is dropped.
        assertEquals(1f, (activity.currentFragment as ImageCleanFragment).mBinding.cleanButton.alpha)
    }

    @Test
    fun imagePageCopiesTheSelectedImagesBackIntoTheGallery() {
        val entry = entry(8)
        val activity = open(2, entry)
        val page = (activity.currentFragment as ImageCleanFragment).childFragmentManager.fragments.filterIsInstance<CyleLorFragment>().first()
        page.binding.selectButton.performClick()

        (activity.currentFragment as ImageCleanFragment).mBinding.hintButton.performClick()
        // Idling runs the click's main-thread work; the copied file may appear later, so the loop
        // polls for it for up to five seconds.
        shadowOf(Looper.getMainLooper()).idle()
        // the copy goes to the DCIM folder (its separator is a hidden string: "")
        val copy = File(app.storage2.getDcimPath() + "f0.jpg")
        val until = System.currentTimeMillis() + 5000
        while (!copy.exists() && System.currentTimeMillis() < until) Thread.sleep(50)
        // The copy must hold all 8 bytes of the source file.
        assertEquals(8L, copy.length())
    }

    @Test
    fun videoPageCopiesTheSelectedVideosIntoTheGalleryAndAPageSwitchDropsTheChoice() {
        val activity = open(3, entry(6))
        val screen = activity.currentFragment as VideoCleanFragment
        screen.childFragmentManager.fragments.filterIsInstance<CyleLorFragment>().first().binding.selectButton.performClick()
        // Selecting the single video raises the hint button to full alpha; that button starts the
        // copy.
        assertEquals(1f, screen.mBinding.hintButton.alpha)

        screen.mBinding.hintButton.performClick()
        val copy = File(app.storage2.getDcimPath() + "f0.jpg")
        val until = System.currentTimeMillis() + 5000
        while (!copy.exists() && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(6L, copy.length())

        // Switching to the second tab clears the shared selection and dims the clean button back
        // to 0.5.
        screen.mBinding.viewPager.currentItem = 1
        assertTrue(SelectionManager.getInstance().selected.isEmpty())
        assertEquals(0.5f, screen.mBinding.cleanButton.alpha)
    }

    @Test
    fun documentPageDeletesTheSelectedFiles() {
        val entry = entry(30, 10)
        // The files are captured before opening, because deleting empties entry.children.
        val files = entry.children!!.map { File(it.path) }
        val activity = open(4, entry)
        val screen = activity.currentFragment as CleanDocumentFragment

        val page = screen.childFragmentManager.fragments.filterIsInstance<DocumentSortFragment>().first()
        page.mBinding.selectButton.performClick()
        assertEquals(2, SelectionManager.getInstance().selected.size)

        screen.mBinding.deleteView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delete button only asks; the files go when the dialog's OK is pressed.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
        dialog.requireView().findViewById<TextView>(net.sandroidtmr.tuvctsalgebra.ktt.R.id.normalDialogOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        files.forEach { assertFalse(it.exists()) }
        // Deleting also removes the items from the cached entry and zeroes its byte count, so the
        // list and the totals agree.
        assertTrue(entry.children!!.isEmpty())
        assertEquals(0L, entry.count)
        assertTrue(SelectionManager.getInstance().selected.isEmpty())
    }
}
