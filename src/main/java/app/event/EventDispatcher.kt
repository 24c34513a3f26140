package app.event

import org.greenrobot.eventbus.EventBus

/** The program's event bus (EventBus's default bus), in the call form that the clean pages use. */
object EventDispatcher {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
