/*
 * Checks GalleryHost. Setting media items fills both the page and the thumbnail adapters, and a
 * thumbnail tap selects that thumbnail and scrolls the pages. The album picker lists buckets, and
 * a pick changes the selected album. Thumbnail drags scroll the pages by a ratio, and removing an
 * image drops it from both lists. Each test opens the activity through open(), which waits for the
 * start-up loads so they cannot overwrite the items the test sets. Items are fed by assigning the
 * view model's LiveData directly and then idling the main looper.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.gallery.grid.AlbumPickerDialog
import app.gallery.grid.RemoveImageJob
import app.gallery.grid.ThumbnailScrollListener
import app.gallery.model.GalleryEntry
import app.gallery.model.MediaItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class GalleryHostTest {

    /**
     * Runs all main-looper tasks that are due now, including LiveData deliveries and fragment
     * transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): GalleryHost {
        // visible() attaches the window, so the recycler views lay out and have view holders to
        // click.
        val host = Robolectric.buildActivity(GalleryHost::class.java).setup().visible().get()
        // the start's album and image loads (on the IO threads) answer before the test sets its own
        repeat(500) {
            idle()
            if (host.viewModel.mediaItems.value != null) return host
            Thread.sleep(10)
        }
        throw AssertionError("the gallery's first load did not answer")
    }

    /**
     * Four items with ids 1 to 4 and titles img1 to img4.
     */
    private val images = (1L..4L).map { MediaItem(mediaId = it, title = "img$it", subtitle = "/sdcard/DCIM/$it.jpg") }

    @Test
    fun imagesFillPagesAndThumbnailsAndAThumbnailTapTurnsToItsPage() {
        val host = open()
        host.viewModel.mediaItems.value = images
        idle()
        assertEquals(images, host.pageAdapter.items)
        assertEquals(images, host.tabAdapter.items)

        // Position 2 is the third thumbnail; findViewHolderForAdapterPosition returns null if that
        // thumbnail is not laid out.
        host.binding.thumbnailList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, host.tabAdapter.selectedPosition)
        val pages = host.binding.previewList.layoutManager as LinearLayoutManager
        // The tap scrolled the pages so that the third page is the first one visible.
        assertEquals(2, pages.findFirstVisibleItemPosition())
    }

    @Test
    fun theAlbumPickerListsTheAlbumsAndAPickLoadsThatAlbum() {
        val host = open()
        val camera = GalleryEntry().apply { key = "11"; value = "Camera" }
        val shots = GalleryEntry().apply { key = "12"; value = "Screenshots" }
        // Set directly before the picker opens, replacing any albums from the start-up load.
        host.viewModel.buckets.value = listOf(camera, shots)
        host.binding.albumButton.performClick()
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<AlbumPickerDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The dialog's list has not been laid out yet, so it is measured and laid out by hand to
        // create its view holders.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Picking position 1 selects the Screenshots bucket, whose key is 12.
        assertEquals("12", host.selectedKey)
        assertEquals("Screenshots", host.binding.albumButton.text.toString())
    }

    @Test
    fun draggingTheThumbnailsMovesThePagesByTheirRatio() {
        val host = open()
        host.viewModel.mediaItems.value = images
        idle()
        // Only THUMBNAIL mode lets thumbnail scrolls move the pages, as the PAGE case below shows.
        host.dragMode = GalleryHost.GalleryDrag.THUMBNAIL
        val pages = host.binding.previewList
        val before = pages.computeHorizontalScrollOffset()
        // The first ref holds the ratio of 2.5 page pixels for each thumbnail pixel.
        val listener = ThumbnailScrollListener(host, Ref.FloatRef().apply { element = 2.5f }, Ref.FloatRef())
        // 2.5 px a step: the half pixels carry over
        listener.onScrolled(host.binding.thumbnailList, 1, 0)
        listener.onScrolled(host.binding.thumbnailList, 1, 0)
        // Two 1 px scrolls give 2.5 + 2.5 = 5 px, which holds only if the first 0.5 is not lost to
        // rounding.
        assertEquals(before + 5, pages.computeHorizontalScrollOffset())
        host.dragMode = GalleryHost.GalleryDrag.PAGE
        // In PAGE mode, a 10 px thumbnail scroll leaves the pages where they were.
        listener.onScrolled(host.binding.thumbnailList, 10, 0)
        assertEquals(before + 5, pages.computeHorizontalScrollOffset())
    }

    @Test
    fun aRemovedImageLeavesTheListsThenTheTotalStopsAtTheHiddenColour() {
        val host = open()
        host.viewModel.mediaItems.value = images
        idle()
        var error: Throwable? = null
        // Launched in the host's lifecycle scope, with the error caught inside the coroutine so
        // that it does not reach the scope.
        host.lifecycleScope.launch {
            try { RemoveImageJob(host, images[1]).run() } catch (e: RuntimeException) { error = e }
        }
        idle()
        // the size colour is a hidden string (""), which Color.parseColor refuses
        assertTrue(error is StringIndexOutOfBoundsException)
        assertEquals(images - images[1], host.pageAdapter.items)
        assertEquals(images - images[1], host.tabAdapter.items)
        // The removed item is recorded in selectedItems.
        assertEquals(listOf(images[1]), host.selectedItems)
        assertTrue(host.binding.closeButton.let { it is TextView && it.visibility == View.VISIBLE })
        host.binding.closeButton.performClick()
        // Clicking close finishes the host.
        assertTrue(host.isFinishing)
    }
}
