/*
 * Robolectric tests of four row adapters registered in a MultiTypeAdapter: TaskSceneAdapter,
 * WifiDeviceAdapter, JunkDetailAdapter2 for group headers and JunkDetailAdapter for entries. The
 * show helper lays the list out in a fresh activity so rows can be read by position. The tests
 * check task rows' titles and icon or arrow visibility by generation, and the wifi row's value
 * text. They also check junk rows' formatted sizes, descriptions and selection state, and the
 * clicks each adapter reports to its OnItemClickListener.
 */
package app.junk.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.junk.JunkSectionGroup
import app.junk.R
import app.media.KeyValue
import app.media.MenuEntry
import app.ui.base.BaseItemAdapter
import app.pair.KeyValuePair
import app.pair.NamedCallback
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkListAdaptersTest {

    /**
     * Builds a new activity on each call, installs a vertical RecyclerView with the adapter, then
     * measures and lays it out at 1080×1920 so that rows are created and attached.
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

    @Test
    fun taskRowsShowTheirTitleAndRunState() {
        // Each callback gets its state as its generation, and the number in the title lets each
        // row be matched to its state.
        val steps = listOf(2, 3, 0).map { state -> NamedCallback("step $state") { true }.apply { generation = state } }
        val list = show(MultiTypeAdapter().apply {
            register(NamedCallback::class.java, TaskSceneAdapter())
            items = steps
        })
        val visible = (0..2).map { i ->
            val row = list.getChildAt(i)
            Triple(row.findViewById<TextView>(R.id.title).text.toString(),
                row.findViewById<View>(R.id.iconView).visibility, row.findViewById<View>(R.id.arrowView).visibility)
        }
        // Generation 2 shows only the arrow, 3 shows only the icon, and 0 shows neither.
        assertEquals(listOf(
            Triple("step 2", View.GONE, View.VISIBLE),
            Triple("step 3", View.VISIBLE, View.GONE),
            Triple("step 0", View.GONE, View.GONE)), visible)
    }

    @Test
    fun wifiDeviceRowShowsTheValue() {
        val list = show(MultiTypeAdapter().apply {
            register(KeyValuePair::class.java, WifiDeviceAdapter())
            // The row shows the pair's value, not its key.
            items = listOf(KeyValuePair("ip", "192.0.2.7"))
        })
        assertEquals("192.0.2.7", list.getChildAt(0).findViewById<TextView>(net.sandroidtmr.tuvctsalgebra.ktt.R.id.text).text.toString())
    }

    @Test
    fun junkDetailRowsShowSizesAndChecksAndReportClicks() {
        val group = JunkSectionGroup.Playlist()
        // 1536 bytes is expected to format as "1.5KB".
        val cache = JunkSectionGroup.Slot(group, MenuEntry(label = "cache", count = 1536L, attributes = KeyValue("k", "old files")))
        val logs = JunkSectionGroup.Slot(group, MenuEntry(label = "logs", count = 512L)).apply { selected = true }
        group.entries = listOf(cache, logs)
        group.pinned = true
        val clicks = mutableListOf<Pair<Int, Any>>()
        // A generic listener factory lets both adapters share one record of clicks, each stored as
        // the clicked view's id and the row's item.
        fun <T> recorder() = object : BaseItemAdapter.OnItemClickListener<T> {
            override fun onItemClick(view: View?, position: Int, item: T) { clicks.add(view!!.id to item as Any) }
        }
        val list = show(MultiTypeAdapter().apply {
            register(JunkSectionGroup.Playlist::class.java, JunkDetailAdapter2().apply { onItemClickListener = recorder() })
            register(JunkSectionGroup.Slot::class.java, JunkDetailAdapter().apply { onItemClickListener = recorder() })
            items = listOf(group, cache, logs)
        })
        val header = list.getChildAt(0)
        // The header totals both entries whether selected or not: 1536 + 512 = 2048 bytes, shown
        // as "2.0KB".
        assertEquals("2.0KB", header.findViewById<TextView>(R.id.size_text).text.toString())
        // The header's check is expected to be selected here, with pinned set and only logs
        // selected.
        assertTrue(header.findViewById<View>(R.id.item_check_iv).isSelected)
        val first = list.getChildAt(1)
        assertEquals("cache", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("old files", first.findViewById<TextView>(R.id.description).text.toString())
        assertEquals("1.5KB", first.findViewById<TextView>(R.id.size).text.toString())
        assertFalse(first.findViewById<View>(R.id.action_button).isSelected)
        // The logs entry has no attributes, so its description view is gone.
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.description).visibility)
        assertTrue(list.getChildAt(2).findViewById<View>(R.id.action_button).isSelected)

        header.findViewById<View>(R.id.item_check_iv).performClick()
        list.getChildAt(2).findViewById<View>(R.id.action_button).performClick()
        // Clicks are recorded in order, each pairing the clicked view's id with the item of its
        // row.
        assertEquals(listOf<Pair<Int, Any>>(R.id.item_check_iv to group, R.id.action_button to logs), clicks)
    }
}
