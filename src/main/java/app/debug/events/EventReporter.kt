package app.debug.events

/** Receives the app's analytics events: named events with their parameters, and plain messages. */
interface EventReporter {
    fun onEvent(name: String, params: Map<String, String>)

    fun onMessage(message: String)
}
