/*
 * Robolectric test of HostDelayAdapter with showDelay on, using three PriorityEntry rows laid out
 * at 1080×1920. An entry left at its defaults shows the loading view. One with weight 2 and order
 * 20 shows "20" and colors its delay text green. One with weight 2 and order -1 shows its value
 * text in red.
 */
package app.junk.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.junk.JunkSectionGroup
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostDelayAdapterTest {

    @Test
    fun rowsShowMeasuringMeasuredAndFailedHosts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This entry keeps its default weight and order, so its row still shows the loading view.
        val measuring = JunkSectionGroup.PriorityEntry(R.drawable.scenes_task_done, "a")
        val measured = JunkSectionGroup.PriorityEntry(R.drawable.scenes_task_done, "b").apply { weight = 2; order = 20 }
        // Weight 2 with order -1 is the case expected to show red value text.
        val failed = JunkSectionGroup.PriorityEntry(R.drawable.scenes_task_done, "c").apply { weight = 2; order = -1 }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                register(JunkSectionGroup.PriorityEntry::class.java, HostDelayAdapter().apply { showDelay = true })
                items = listOf(measuring, measured, failed)
            }
        }
        activity.setContentView(list)
        // Measuring and laying out by hand makes RecyclerView bind and attach rows; without this,
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        fun row(i: Int) = list.getChildAt(i)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.loading).visibility)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.loading).visibility)
        // The value text shows the entry's order as a plain number.
        assertEquals("20", row(1).findViewById<TextView>(R.id.valueText).text.toString())
        assertEquals(activity.getColor(R.color.green_15b464), row(1).findViewById<TextView>(R.id.delayText).currentTextColor)
        assertEquals(activity.getColor(R.color.textRed), row(2).findViewById<TextView>(R.id.valueText).currentTextColor)
    }
}
