package com.kit.core.data

import app.debug.cache.EventDispatcher

/** Reports the app's statistics events. */
object EventTracker {
    fun track(event: String) {
        EventDispatcher.onMessage(event)
    }
}
