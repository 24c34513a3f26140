package app.docs.record

/** The SDK's start state: its [ReadyListener] is told once the SDK is ready. */
object DocumentRecord {
    interface ReadyListener {
        fun onReady()
    }
}
