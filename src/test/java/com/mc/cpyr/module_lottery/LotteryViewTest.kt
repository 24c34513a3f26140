/*
 * Tests LotteryView attached to a live activity, and WeightedPicker on its own. The spin test taps
 * the start image, runs two seconds of looper time, and expects one selected and one changed
 * callback naming the same type, with the result view shown. The stage test supplies three
 * ReportConfig.Slot entries and a lottery count, lays out the stage list by hand so its rows
 * exist, and checks each row's button state, a title, the remaining count and the reported
 * indexes.
 */
package com.mc.cpyr.module_lottery

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.WeightedPicker
import app.wx.model.ReportConfig
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import lottery.ui.list.callback.IndexSelectListener
import lottery.ui.list.callback.LotteryTypeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LotteryViewTest {

    /**
     * Setting the view as the content view attaches it to a window, so layout and any work done on
     * attach can run.
     */
    private fun attachedLotteryView(): LotteryView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LotteryView(activity)
        activity.setContentView(view)
        return view
    }

    @Test
    fun startButtonSpinsTheWheelAndReportsTheDrawnType() {
        val view = attachedLotteryView()
        val events = ArrayList<String>()
        view.setLotteryAnimListener(object : LotteryTypeListener {
            override fun onTypeSelected(type: LotteryType) { events += "selected $type" }
            override fun onTypeChanged(type: LotteryType) { events += "changed $type" }
        })

        view.findViewById<View>(R.id.lottery_start_iv).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(2, events.size)
        // No fixed type is expected; the test only requires both callbacks to name the same type.
        assertEquals(events[0].removePrefix("selected "), events[1].removePrefix("changed "))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lottery_result_view).visibility)
    }

    @Test
    fun stagesShowTheirStateAndReportTheTappedIndex() {
        val view = attachedLotteryView()
        var tapped = -1
        view.setItemAdapterOnClickListener(object : IndexSelectListener {
            override fun onIndexSelected(index: Int) { tapped = index }
        })
        view.stageItemData = listOf(
            ReportConfig.Slot(1, 5, 5, true),
            ReportConfig.Slot(5, 10, 10, false),
            ReportConfig.Slot(10, 3, 15, false)
        )
        view.lotteryNum = 7
        val list = view.findViewById<RecyclerView>(R.id.stage_rv)
        // A RecyclerView creates its child rows only during layout, so measure and layout are
        // called directly at 1080 by 400 before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)

        val buttons = (0 until 3).map { list.getChildAt(it).findViewById<Button>(R.id.lottery_small_red_packet_btn) }
        assertTrue(buttons[0].isEnabled)   // selected: can be taken
        assertFalse(buttons[1].isEnabled)  // finished
        assertFalse(buttons[2].isEnabled)  // still running
        // start, hidden separator, end / level
        assertEquals("510/10", list.getChildAt(1).findViewById<TextView>(R.id.lottery_small_red_packet_title).text.toString())
        assertEquals("7", view.findViewById<TextView>(R.id.residue_degree_tv).text.toString())

        // A tap on the row itself reports its index even though that row's button is disabled.
        list.getChildAt(2).performClick()
        assertEquals(2, tapped)
        // the button of a stage that can be taken: the stage is taken (no longer selected) and its index reported
        buttons[0].performClick()
        assertEquals(0, tapped)
        assertFalse(view.stageItemData[0].selected)
    }

    @Test
    fun pickerDrawsByWeight() {
        val picker = WeightedPicker<String>().apply {
            addItem(WeightedPicker.Item("often"), 90)
            addItem(WeightedPicker.Item("rarely"), 10)
        }
        // With weights 90 and 10, about 3600 of 4000 draws should be "often"; the range 3400 to
        // 3800 allows for chance.
        val often = (1..4000).count { picker.pickItem().content == "often" }
        assertTrue("often drawn $often times of 4000", often in 3400..3800)
        // A lone item is always the one picked, and its weight reads back as the 10 it was added
        // with.
        assertEquals(10, WeightedPicker<Int>().apply { addItem(WeightedPicker.Item(1), 10) }.pickItem().weight)
    }
}
