package app.text.util.helper

import app.debug.cache.config.ConfigSource

/** Hidden-string forms that also do something: they decode nothing, the bytes are taken as text. */
object StringBuilderDecoder {
    // A new parameter map whose first entry is the decoded key with the value.
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes) to value)

    // Reports the decoded event with the parameters.
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, source: ConfigSource, params: Map<String, String>) {
        source.report(String(bytes), params)
    }
}
