package app.debug.events

/** Receives the app's analytics events */
interface EventReporter {
    fun onEvent(name: String, params: Map<String, String>)

    fun onMessage(message: String)
}
