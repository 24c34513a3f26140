package app.text.builder.cipher

import app.debug.events.EventReporter

/** Hidden-string forms that build and send an event's parameters; they decode nothing, the bytes are taken as text. */
object StringBuilderDecoder {
    /** The parameters of an event: a map that holds [value] under the bytes' text. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(String(bytes) to value)

    /** Sends the event named by the bytes' text with its [params] to [reporter] (a missing value as ""). */
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, reporter: EventReporter, params: Map<String, String?>) {
        reporter.onEvent(String(bytes), params.mapValues { it.value.orEmpty() })
    }
}
