package app.text.builder

import app.debug.events.EventReporter

/**
 * Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text; the builder form appends
 * that text to the builder and gives the builder's text.
 */
object ByteTextBuilder {

    @JvmStatic
    fun build(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the bytes' text to [builder] and gives the builder's text. */
    @JvmStatic
    fun buildSelection(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** The flag [value] (true only when it is true); the bytes' text is not used. */
    @JvmStatic
    fun decodeFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

    /** A builder that starts with [text]. */
    @JvmStatic
    fun createBuilder(text: String): StringBuilder = StringBuilder(text)

    /** Forms that build and send an event's parameters. */
    object StringBuilderDecoder {
        /** The parameters of an event: a map that holds [value] under the bytes' text. */
        @JvmStatic
        fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
            hashMapOf(String(bytes) to value)

        /** Sends the event named by the bytes' text with its [params] to [reporter]. */
        @JvmStatic
        fun dispatch(bytes: ByteArray, key: Int, reporter: EventReporter, params: Map<String, String>) {
            reporter.onEvent(String(bytes), params)
        }

        /** The flag [value] (true only when it is true); the bytes' text is not used. */
        @JvmStatic
        fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

        /** Appends the bytes' text to [builder] and gives the builder's text. */
        @JvmStatic
        fun seal(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

        /** A builder that starts with [start]. */
        @JvmStatic
        fun startBuilder(start: String): StringBuilder = StringBuilder(start)

        /** Appends the bytes as text to the builder and gives its text. */
        @JvmStatic
        fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

        /** Appends the bytes' text to [builder] and gives the builder's text. */
        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

        /** The parameters of an event: a map that holds [value] under the bytes' text. */
        @JvmStatic
        fun createV(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = createParams(bytes, key, value)

        /** Sends the event named by the bytes' text with its [params] to [reporter]. */
        @JvmStatic
        fun dispatchData(bytes: ByteArray, key: Int, reporter: EventReporter, params: Map<String, String>) =
            dispatch(bytes, key, reporter, params)

        /** A builder that starts with [text]. */
        @JvmStatic
        fun newBuilder(text: String): StringBuilder = StringBuilder(text)

        /** A builder that starts with the bytes' text, for the text of [view]. */
        @JvmStatic
        fun builderFor(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder = StringBuilder(String(bytes))

        /** The two texts one after the other. */
        @JvmStatic
        fun concat(first: String, second: String): String = first + second

        /** Appends the bytes' text to [builder] and gives the builder's text. */
        @JvmStatic
        fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
    }
}
