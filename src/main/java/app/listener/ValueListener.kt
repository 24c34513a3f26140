package app.listener

/** Receives the plugin host's load result (true when the value is ready). */
interface ValueListener {
    fun onResult(value: Boolean)
}
