package app.event.core.report

import app.debug.cache.EventDispatcher

/** Reports a statistics event (by its name, without parameters) to the program's event listeners. */
object EventReporter {
    fun report(name: String) = EventDispatcher.onEvent(name)
}
