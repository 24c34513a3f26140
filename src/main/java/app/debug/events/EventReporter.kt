package app.debug.events

/** Receives the program's statistics events and messages. */
interface EventReporter {
    fun onEvent(name: String, params: Map<String, String>)

    fun onMessage(message: String)
}
