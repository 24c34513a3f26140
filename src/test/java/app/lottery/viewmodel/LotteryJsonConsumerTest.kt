/*
 * Checks how the lottery consumers fill the view model. A record stamped today is kept as it is. A
 * record from an earlier day, an empty string or a load error leaves the model with a fresh
 * record: count 30 and three unselected slots at levels 5, 10 and 15.
 */
package app.lottery.viewmodel

import app.wx.model.ReportConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryJsonConsumerTest {

    /**
     * Serialises a report with batchSize 12 and one slot whose end is 3, so a kept record shows up
     * as count 12 and end 3.
     */
    private fun record(timestamp: Long) = Gson().toJson(
        ReportConfig(enabled = false, batchSize = 12, timestamp = timestamp, items = listOf(ReportConfig.Slot(1, 3, 5, false)))
    )

    @Test
    fun todaysRecordIsKeptAnOldOneOrNoneStartsAFreshDay() {
        val model = LotteryViewModel()
        val consumer = LotteryJsonConsumer(model)

        consumer.accept(record(System.currentTimeMillis()))
        assertEquals(12, model.countLiveData.value)
        assertEquals(3, model.lotteryInfoLiveData.value!!.items[0].end)

        // Three days back in milliseconds: 3 × 24 × 3600 × 1000 = 259,200,000, which falls outside
        // the current day.
        consumer.accept(record(System.currentTimeMillis() - 3L * 24 * 3600 * 1000))
        assertEquals(30, model.countLiveData.value)
        val fresh = model.lotteryInfoLiveData.value!!
        assertEquals(listOf(5, 10, 15), fresh.items.map { it.level })
        assertFalse(fresh.items.any { it.selected || it.end != 0 })

        // Set to 1 first, so the 30 checked below can only come from the empty input resetting it.
        model.countLiveData.value = 1
        consumer.accept("")
        assertEquals(30, model.countLiveData.value)

        // a failed load starts from the fresh record as well
        model.lotteryInfoLiveData.value = null
        // The value was cleared just before, so the three items can only come from the error path.
        LotteryErrorConsumer(model).accept(RuntimeException("offline"))
        assertEquals(3, model.lotteryInfoLiveData.value!!.items.size)
    }
}
