/*
 * Checks the events the main activity reports through the event dispatcher, first while it starts
 * and then when another tab is selected. The listener records each event as its name and its type
 * parameter, and each message as "message". The expected lists therefore fix both the events and
 * their order.
 */
package app.main

import android.content.Intent
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun selectingATabReportsItsTypeAndTellsTheFeatureTab() {
        val events = mutableListOf<String>()
        // The listener stays registered with the dispatcher after this test; nothing here removes
        // it.
        EventDispatcher.addListener(object : EventReporter {
            override fun onEvent(name: String, params: Map<String, String>) {
                events += name + ":" + params["type"]
            }

            override fun onMessage(message: String) {
                events += "message"
            }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // the start is tracked (a message), the first tab (Alert, 100) is selected and told, the tabs' start reported
        assertEquals(listOf("message", "tab_select:100", "message", "tab_start:4"), events)

        // Cleared so the next check sees only what selecting the second tab produces.
        events.clear()
        // Selecting tab 1 should move the view pager to page 1 and report type 101, one above the
        // first tab's 100.
        main.binding.tabs.getTabAt(1)!!.select()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(listOf("tab_select:101", "message"), events)
    }
}
