package app.cache

import app.debug.cache.EventDispatcher

/** Reports a flow's ad event: the flow, whether its ad could be shown, the ad position and its type. */
object EventReporter {

    @JvmStatic
    fun logEvent(flowKey: String, status: String, slotName: String, adType: String, event: String) {
        EventDispatcher.dispatchEvent(
            event,
            mapOf("flow" to flowKey, "status" to status, "slot" to slotName, "type" to adType)
        )
    }
}
