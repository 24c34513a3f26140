package app.ui.util

import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter as Reporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {

    class Recorder : Reporter {
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        override fun onEvent(name: String, params: Map<String, String>) { events += name to params }
        override fun onMessage(message: String) { events += message to emptyMap() }
    }

    @Test
    fun sceneEventReachesEachRegisteredReporterOnce() {
        EventDispatcher.listeners.clear()
        val recorder = Recorder()
        EventDispatcher.addListener(recorder)
        // a second reporter of the same class is refused
        EventDispatcher.addListener(Recorder())
        try {
            EventReporter.reportEvent(2)
            // names and keys are hidden strings ("" at run time): one event carrying the scene's name
            assertEquals(listOf("" to mapOf("" to EventReporter.nameForType(2))), recorder.events)
            assertEquals(1, EventDispatcher.listeners.size)
        } finally {
            EventDispatcher.listeners.clear()
        }
    }
}
