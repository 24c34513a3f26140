package app.debug.cache

/** Reports this text as an event to the event dispatcher's listeners. */
fun String.event() = EventDispatcher.instance.onMessage(this)
