package app.debug.cache

/** Reports this text as an event to the event dispatcher's listeners. */
fun String.event() = EventDispatcher.instance.onMessage(this)

/** Reports this text as an event with its parameters to the event dispatcher's listeners. */
fun String.event(params: Map<String, String>) = EventDispatcher.instance.onEvent(this, params)
