/*
 * Sends a message only when the session flags match a given state code.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.clock.core.SessionState
import app.debug.cache.EventDispatcher
import app.events.relay.EventSubject
import app.core.base.text.encoded.XorStrings

class StateReceiver : BroadcastReceiver() {

    /**
     * Code 2 sends when the session is disabled or inactive. Code 4 sends when it is disabled or
     * active. Any other code does nothing.
     */
    fun reportStatus(stateType: Int) {
        when (stateType) {
            2 -> {
                if (!SessionState.getInstance().enabled.get() || !SessionState.getInstance().active.get()) {
                    EventDispatcher.instance.onMessage(String(XorStrings.decodeInPlace(byteArrayOf(), 130), Charsets.UTF_8))
                }
            }
            4 -> {
                if (!SessionState.getInstance().enabled.get() || SessionState.getInstance().active.get()) {
                    EventDispatcher.instance.onMessage(String(XorStrings.decodeInPlace(byteArrayOf(), 127), Charsets.UTF_8))
                }
            }
        }
    }

    /**
     * The no-argument constructor leaves type and value at 0 and level at -1, and onReceive
     * overwrites only the fields its action needs.
     */
    class StateEvent {
        @JvmField
        var type: Int = 0

        @JvmField
        var value: Int = 0

        @JvmField
        var level = -1

        constructor()

        fun getType() = this.level

        constructor(type: Int, value: Int) {
            this.type = type
            this.value = value
        }
    }

    companion object {
        @JvmField
        val lazyDispatcher = lazy { EventSubject(StateEvent(1, 0)) }

        @JvmField
        val sharedEvent = StateEvent()
    }

    fun dispatch(event: StateEvent) {
        lazyDispatcher.value.accept(event)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, intent or action ends the method with nothing dispatched.
        if (context == null || intent == null) return
        val action = intent.action ?: return
        when (action) {
            XorStrings.updateAction() -> {
                val event = StateEvent()
                event.value = intent.getIntExtra(XorStrings.valueExtra(), 0)
                // If the extra is missing, the default -1 applies, which matches level's initial
                // value.
                event.level = intent.getIntExtra(XorStrings.levelExtra(), -1)
                dispatch(event)
            }
            XorStrings.firstStateAction() -> {
                val event = StateEvent()
                event.type = 2
                event.level = intent.getIntExtra(XorStrings.levelExtra(), -1)
                // The status check runs before dispatch, so any message goes out ahead of the
                // event reaching subscribers.
                reportStatus(event.type)
                dispatch(event)
            }
            XorStrings.secondStateAction() -> {
                val event = StateEvent()
                event.type = 4
                event.level = intent.getIntExtra(XorStrings.levelExtra(), -1)
                reportStatus(event.type)
                dispatch(event)
            }
        }
    }
}
