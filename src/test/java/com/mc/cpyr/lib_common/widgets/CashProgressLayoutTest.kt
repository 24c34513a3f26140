/*
 * Builds a CashProgressLayout in a live activity, sets money then max, lets two seconds of
 * main-looper time pass for any animation, and checks the two bars and the amount text.
 */
package com.mc.cpyr.lib_common.widgets

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashProgressLayoutTest {

    private fun progressOf(money: Float, max: Int): CashProgressLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CashProgressLayout(activity)
        activity.setContentView(layout)
        layout.setMMoney(money)
        layout.setMMax(max)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return layout
    }

    @Test
    fun theFirstThirtyPointsFillTheMainBarAndTheRestTheTail() {
        // The expected values track money as a percentage of max: 40 of 50 is 80, so the main bar
        // stops at 30 and the tail shows 50; 5 of 50 is 10, all of it in the main bar.
        val near = progressOf(40f, 50)
        assertEquals(30, near.views.progressBar.progress)
        assertEquals(50, near.views.progressBarTail.progress)
        assertEquals("40.0", near.views.amountText.text.toString())

        val start = progressOf(5f, 50)
        assertEquals(10, start.views.progressBar.progress)
        assertEquals(0, start.views.progressBarTail.progress)
    }

    @Test
    fun aBalanceOverTheSumStopsAtFullAndNoSumShowsNothing() {
        // 80 of 50 would be 160, so the expectation is held at full, 30 in the main bar plus 70 in
        // the tail; a max of 0 leaves the main bar at 0.
        val over = progressOf(80f, 50)
        assertEquals(30, over.views.progressBar.progress)
        assertEquals(70, over.views.progressBarTail.progress)

        val none = progressOf(10f, 0)
        assertEquals(0, none.views.progressBar.progress)
    }
}
