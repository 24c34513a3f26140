/*
 * Checks, under Robolectric, that a connect then a disconnect for one media item reaches a
 * listener on EventDispatcher as one event, and that the connect, given the application rather
 * than an activity, starts no screen.
 */
package ad.bridge.activity

import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import app.playback.model.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleHandlerTest {

    @Test
    fun disconnectSendsTheMediaEventAndConnectOutsideAnActivityOpensNothing() {
        val events = mutableListOf<Map<String, String>>()
        // Keeps each event's parameter map; the test checks how many maps were collected.
        val reporter = object : EventReporter {
            override fun onEvent(name: String, params: Map<String, String>) {
                events.add(params)
            }

            override fun onMessage(message: String) {}
        }
        EventDispatcher.addListener(reporter)
        val context = RuntimeEnvironment.getApplication()
        val media = MediaInfo().apply { duration = "news title" }

        AppLifecycleHandler().onConnect(context, media)
        AdEventHandler().onDisconnect(context, media)
        // Takes the reporter off the shared dispatcher so later events don't reach this list.
        EventDispatcher.listeners.remove(reporter)

        // the hidden keys decode to "", so the parameters collapse to one entry: the event's
        assertEquals(1, events.size)
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
