/*
 * Renders three row binders in a real RecyclerView and checks their rows. The junk category binder
 * shows label, size and selection box and reports box clicks. The media header binder folds and
 * reports its new state. The cleanup item binder appends the found size to the title and makes the
 * row clickable only when a size exists. Each test measures and lays out the list at 1080 by 1920
 * so the rows exist as children to read and click.
 */
package app.cleanup.adapter2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.MenuEntry
import app.model.connection.BatchSpec
import app.model.connection.EntryRecord
import app.model.connection.TaskOptions
import app.resources.DrawableIds
import app.resources.R
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryAdaptersTest {

    /**
     * Builds an activity, attaches the adapter through a linear layout manager, then measures and
     * lays out by hand. Without the layout pass no row is bound, and getChildAt would return null.
     */
    private fun show(adapter: MultiTypeAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Reads which drawable resource the background was created from, so a test can tell the
     * selected box from the normal one.
     */
    private fun View.backgroundRes() = shadowOf(background).createdFromResId

    @Test
    fun junkCategoryShowsItsSizeAndSelectionAndReportsTheBoxClick() {
        // timeoutMillis carries the size shown: 3 * 1024 * 1024 bytes renders as 3.0MB.
        val apk = TaskOptions().apply { label = "apk"; timeoutMillis = 3 * 1024 * 1024L }
        // With enabled false the second box shows the normal drawable, while the first, left at
        // its default, shows the selected one.
        val logs = TaskOptions().apply { label = "logs"; enabled = false }
        val clicked = mutableListOf<TaskOptions>()
        val list = show(MultiTypeAdapter().apply {
            register(TaskOptions::class.java, JunkClassifyAdapter().apply {
                onItemClickListener = object : BaseItemAdapter.OnItemClickListener<TaskOptions> {
                    override fun onItemClick(view: View?, position: Int, item: TaskOptions) { clicked.add(item) }
                }
            })
            items = listOf(apk, logs)
        })
        val first = list.getChildAt(0)
        assertEquals("apk", first.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("3.0MB", first.findViewById<TextView>(R.id.sizeText).text.toString())
        assertEquals(DrawableIds.cleanup_box_round_sel, first.findViewById<View>(R.id.selectBox).backgroundRes())
        assertEquals(DrawableIds.cleanup_box_round_nor, list.getChildAt(1).findViewById<View>(R.id.selectBox).backgroundRes())
        // The click goes to the box, not the row, and reports that row's item.
        list.getChildAt(1).findViewById<View>(R.id.selectBox).performClick()
        assertEquals(listOf(logs), clicked)
    }

    @Test
    fun mediaCategoryHeaderFoldsAndReportsTheNewState() {
        // The header starts with enabled true. One click flips it to false and reports false with
        // the item and position 0.
        val videos = BatchSpec(true, 2, emptyList())
        val reported = mutableListOf<Triple<Boolean, BatchSpec, Int>>()
        val list = show(MultiTypeAdapter().apply {
            register(BatchSpec::class.java, MediaCategoryAdapter { open, item, position -> reported.add(Triple(open, item, position)) })
            items = listOf(videos)
        })
        val header = list.getChildAt(0)
        // The down arrow is the drawable for an open header.
        assertEquals(DrawableIds.cleanup_icon_arrow_down_black, header.findViewById<View>(R.id.arrow).backgroundRes())
        header.performClick()
        assertEquals(listOf(Triple(false, videos, 0)), reported)
        assertEquals(false, videos.enabled)
    }

    @Test
    fun junkEntryWithFoundSizeIsCleanableAndOneWithoutIsNot() {
        // A payload count of 1024 bytes renders as 1.0KB and is joined straight onto the title,
        // giving apk1.0KB.
        val apk = EntryRecord().apply { title = "apk"; url = "/sdcard/Download"; payload = MenuEntry(count = 1024L) }
        // With no payload the row shows only the title, has no status background and is not
        // clickable.
        val empty = EntryRecord().apply { title = "logs" }
        val clicked = mutableListOf<EntryRecord>()
        val list = show(MultiTypeAdapter().apply {
            register(EntryRecord::class.java, CleanupItemAdapter().apply {
                onItemClickListener = object : BaseItemAdapter.OnItemClickListener<EntryRecord> {
                    override fun onItemClick(view: View?, position: Int, item: EntryRecord) { clicked.add(item) }
                }
            })
            items = listOf(apk, empty)
        })
        val found = list.getChildAt(0)
        assertEquals("apk1.0KB", found.findViewById<TextView>(app.cleanup.R.id.title_view).text.toString())
        assertEquals("/sdcard/Download", found.findViewById<TextView>(app.cleanup.R.id.url_view).text.toString())
        assertEquals(true, found.isClickable)
        val none = list.getChildAt(1)
        assertEquals("logs", none.findViewById<TextView>(app.cleanup.R.id.title_view).text.toString())
        assertEquals(null, none.findViewById<View>(app.cleanup.R.id.status_view).background)
        assertEquals(false, none.isClickable)
        // Only the clickable row is clicked, so the listener sees just apk.
        found.performClick()
        assertEquals(listOf(apk), clicked)
    }
}
