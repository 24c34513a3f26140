/*
 * Builds a SuspenseMoneyView with money and a position tag, taps it once, and checks that the
 * listener receives that money and tag with a countdown flag of true.
 */
package com.mc.cpyr.lib_common.widgets

import androidx.appcompat.app.AppCompatActivity
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuspenseMoneyViewTest {

    @Test
    fun aTapReportsTheMoneyAndThePlaceOfTheView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = SuspenseMoneyView(activity)
        view.money = "0.30"
        view.positionTag = "left"
        val taps = mutableListOf<String>()
        // The listener's first argument is ignored, and each call appends one line, so a single
        // entry shows that one tap gives one report.
        view.listener = SuspenseMoneyView.OnMoneyClickListener { _, money, tag, countDown -> taps += "$money $tag $countDown" }

        view.performClick()

        assertEquals(listOf("0.30 left true"), taps)
    }
}
