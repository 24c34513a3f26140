/*
 * Covers two parts of StateReceiver. Broadcasts are relayed as level events through a shared,
 * lazily built dispatcher. reportStatus sends a message to the EventDispatcher listeners depending
 * on the SessionState flags and the status passed in.
 */
package app.receiver2

import android.content.Intent
import app.clock.core.SessionState
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateReceiverTest {

    @Test
    fun anUpdateBroadcastIsRelayedWithItsLevel() {
        val seen = mutableListOf<StateReceiver.StateEvent>()
        // Subscribing before the broadcasts and disposing afterwards keeps events from later tests
        // out of the list.
        val sub = StateReceiver.lazyDispatcher.value.subscribe { seen.add(it) }
        // the actions and extra names are hidden strings: "" at run time
        StateReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("").putExtra("", 57))
        StateReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("").putExtra("", 58))
        sub.dispose()
        // each broadcast is an event of its own: the first keeps its level
        assertEquals(listOf(-1, 57, 58), seen.map { it.level })
    }

    @Test
    fun aStateChangeIsReportedOnlyWhileTheSessionIsOff() {
        val messages = mutableListOf<String>()
        EventDispatcher.addListener(object : EventReporter {
            override fun onEvent(name: String, params: Map<String, String>) = Unit
            override fun onMessage(message: String) { messages.add(message) }
        })
        val state = SessionState.getInstance()
        // With both session flags on, status 2 sends nothing while status 4 sends one message.
        state.enabled.set(true)
        state.active.set(true)
        StateReceiver().reportStatus(2)
        assertEquals(0, messages.size)
        StateReceiver().reportStatus(4)
        assertEquals(1, messages.size)
        // Turning the session off lets status 2 through as well, which gives a second message.
        state.enabled.set(false)
        StateReceiver().reportStatus(2)
        assertEquals(2, messages.size)
    }
}
