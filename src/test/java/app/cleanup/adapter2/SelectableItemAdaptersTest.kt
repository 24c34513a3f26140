/*
 * Renders the media and document row binders one at a time and checks what they show and how they
 * use the shared SelectionManager. Clicking the check area adds the item to the selection and
 * swaps the box drawable. Clicking the row passes the item, or its path, to the binder's lambda.
 * SelectionManager is a singleton, so teardown clears it to keep one test's selection out of the
 * next.
 */
package app.cleanup.adapter2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.media.MediaItem
import app.ui.selection.SelectionManager
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectableItemAdaptersTest {

    @After
    fun clearSelection() = SelectionManager.getInstance().clear()

    /**
     * Registers the given binder for MediaItem in a fresh MultiTypeAdapter; the unchecked cast
     * lets one helper take either binder type. Measuring and laying out at 1080 by 1920 makes the
     * rows real children.
     */
    private fun show(adapter: Any, cls: Class<MediaItem>, vararg items: MediaItem): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = MultiTypeAdapter().apply {
                @Suppress("UNCHECKED_CAST")
                register(cls, adapter as com.drakeet.multitype.ItemViewBinder<MediaItem, *>)
                this.items = items.toList()
            }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun View.backgroundRes() = shadowOf(background).createdFromResId

    @Test
    fun mediaRowShowsSizeAndVideoMarkAndTogglesItsSelection() {
        // The test expects a row with length 3 to show the state container, and 5 * 1024 * 1024
        // bytes to render as 5.0MB.
        val video = MediaItem(length = 3, size = 5 * 1024 * 1024L)
        val opened = mutableListOf<MediaItem>()
        val list = show(MediaCleanupAdapter { opened.add(it) }, MediaItem::class.java, video)
        val row = list.getChildAt(0)
        assertEquals("5.0MB", row.findViewById<TextView>(R.id.mInfoText).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mStateContainerView).visibility)
        assertEquals(R.drawable.cleanup_box_recovery_nor, row.findViewById<View>(R.id.mCheckedView).backgroundRes())

        // Clicking the check view selects the item and switches the box from the nor drawable to
        // the selet one. The row click after it still goes to the open lambda.
        row.findViewById<View>(R.id.mCheckedView).performClick()
        assertTrue(SelectionManager.getInstance().selected.contains(video))
        assertEquals(R.drawable.cleanup_box_recovery_selet, row.findViewById<View>(R.id.mCheckedView).backgroundRes())
        row.performClick()
        assertEquals(listOf(video), opened)
    }

    @Test
    fun documentRowShowsNameAndSizeOpensItsPathAndSelects() {
        // subtitle is what shows as the title, path is what the open lambda receives, and 2048
        // bytes renders as 2.0KB.
        val doc = MediaItem(subtitle = "report", description = "/sdcard/report", path = "/sdcard/report", size = 2048L)
        val opened = mutableListOf<String>()
        val list = show(CleanupChildAdapter { opened.add(it) }, MediaItem::class.java, doc)
        val row = list.getChildAt(0)
        assertEquals("report", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2.0KB", row.findViewById<TextView>(R.id.sizeText).text.toString())
        assertEquals(R.drawable.cleanup_box_round_nor, row.findViewById<View>(R.id.checkBox).backgroundRes())

        // Clicking selectButton, not checkBox, is what adds the item to the selection.
        row.findViewById<View>(R.id.selectButton).performClick()
        assertEquals(listOf(doc), SelectionManager.getInstance().selected)
        row.performClick()
        assertEquals(listOf("/sdcard/report"), opened)
    }
}
