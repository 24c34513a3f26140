/*
 * Puts an album, two media items and a recycled item through their three binders in one
 * MultiTypeAdapter. It checks the marks each row shows and the items their clicks report. Every
 * binder's listener adds to one list, so the list holds items in click order across all row types.
 */
package app.cleanup.gallery

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.gallery.adapter.BucketAdapter
import app.cleanup.gallery.adapter.GalleryAdapter
import app.cleanup.gallery.adapter.GalleryPreviewAdapter
import app.gallery.model.GalleryEntry
import app.gallery.model.MediaItem
import app.gallery.recycle.model.RecycledItem
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryAdaptersTest {

    /**
     * Shared by all three binders' listeners; the final assert reads the order of clicks.
     */
    private val clicked = mutableListOf<Any?>()

    /**
     * Builds a fresh listener for each binder, each adding the clicked item to the same list.
     */
    private fun <T> recorder() = object : BaseItemAdapter.OnItemClickListener<T> {
        override fun onItemClick(view: View?, position: Int, item: T) { clicked.add(item) }
    }

    private fun show(vararg items: Any): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                @Suppress("UNCHECKED_CAST")
                register(GalleryEntry::class.java as Class<GalleryEntry?>, BucketAdapter().apply { onItemClickListener = recorder() })
                register(MediaItem::class.java, GalleryAdapter().apply { onItemClickListener = recorder() })
                register(RecycledItem::class.java, GalleryPreviewAdapter().apply { onItemClickListener = recorder() })
                this.items = items.toList()
            }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun albumsImagesAndPreviewPagesShowTheirMarksAndReportClicks() {
        val album = GalleryEntry().apply { value = "Camera" }
        val video = MediaItem(url = "")
        val image = MediaItem(url = "image/jpeg")
        // An item at /sdcard/a.mp4 with size 10; the test only needs its action view to show and
        // to take a click.
        val page = RecycledItem(1L, "/sdcard/a.mp4", 10L, "", 0L)
        val list = show(album, video, image, page)

        val bucket = list.getChildAt(0)
        assertEquals("Camera", bucket.findViewById<TextView>(R.id.titleText).text.toString())
        // no cover path: the placeholder shows in place of the image
        assertEquals(View.VISIBLE, bucket.findViewById<View>(R.id.placeholderView).visibility)
        assertEquals(View.GONE, bucket.findViewById<View>(R.id.imageLayout).visibility)
        // the hidden marker is "": only the item whose url matches it shows the mark
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.overlayView).visibility)
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.overlayView).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById<View>(R.id.actionView).visibility)

        // The video row is not clicked, so the expected order is album, image, page. The page's
        // click goes through its action view rather than the row.
        bucket.performClick()
        list.getChildAt(2).performClick()
        list.getChildAt(3).findViewById<View>(R.id.actionView).performClick()
        assertEquals(listOf<Any?>(album, image, page), clicked)
    }
}
