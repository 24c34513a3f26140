package app.text.outline.generated

import app.debug.cache.EventDispatcher

/** Hidden-string forms of the home header's menu event: they decode nothing, the bytes are taken as text. */
object Outlines {
    // A new parameter map whose first entry is the decoded key with the value.
    @JvmStatic
    fun eventParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    // Dispatches the decoded event with the parameters.
    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, String>) {
        dispatcher.dispatchEvent(String(bytes), params)
    }
}
