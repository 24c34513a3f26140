package app.storage3

import app.debug.cache.EventDispatcher

/** Reports a named event to the program's event listeners. */
object EventReporter {
    @JvmStatic
    fun reportEvent(name: String) {
        EventDispatcher.onMessage(name)
    }
}
