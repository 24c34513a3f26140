/*
 * Checks that AdEventTracker's reports reach listeners registered on EventDispatcher, with each
 * report's parameters delivered as a map. A null value is left out rather than put, so
 * reportAdClose(null) yields an empty map.
 */
package app.ads.tracking

import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdEventTrackerTest {

    private val events = mutableListOf<Map<String, String>>()
    private val reporter = object : EventReporter {
        override fun onEvent(name: String, params: Map<String, String>) {
            events.add(params)
        }

        override fun onMessage(message: String) {}
    }

    @After
    fun tearDown() {
        // The listener set is shared and outlives the test, so the reporter is removed.
        EventDispatcher.listeners.remove(reporter)
    }

    @Test
    fun reportsReachTheDispatcherWithTheirValuesAndWithoutMissingOnes() {
        EventDispatcher.addListener(reporter)

        AdEventTracker.reportAdClick("scene", "ad")
        AdEventTracker.reportAdClose(null)

        // the parameter keys are hidden strings (""), so the last value put stands
        assertEquals(listOf(mapOf("" to "ad"), emptyMap<String, String>()), events)
    }
}
