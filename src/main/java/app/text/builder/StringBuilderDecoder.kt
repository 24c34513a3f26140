package app.text.builder

/**
 * Decoder of the code's hidden strings: decodes nothing. The builder forms append the bytes as text to the builder
 * (then the value, where one is given) and give the builder's text or the builder.
 */
object StringBuilderDecoder {

    /** A builder that starts with [start]. */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    /** A builder that starts with the decoded bytes (the form that names the view the text is for). */
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder(String(bytes))

    /** Colours [text] from [start] to [end] (a foreground colour span). */
    @JvmStatic
    fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)

    /** Sets the typeface style of [text] from [start] to [end] (a style span). */
    @JvmStatic
    fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.StyleSpan(style), start, end, flags)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendDecodedKeyed(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun appendWithKey(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun buildWithKey(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun completeWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun decodeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** A new parameter map whose first entry is the decoded key with [value]. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> = hashMapOf(String(bytes) to value)

    /** Reports the decoded event with the parameters that have a value. */
    @JvmStatic
    fun send(bytes: ByteArray, key: Int, reporter: app.debug.events.EventReporter, params: Map<String, String?>) {
        @Suppress("UNCHECKED_CAST")
        reporter.onEvent(String(bytes), params.filterValues { it != null } as Map<String, String>)
    }

    /** The same report as [send], under the name the impression and error reports use. */
    @JvmStatic
    fun sendSilently(bytes: ByteArray, key: Int, reporter: app.debug.events.EventReporter, params: Map<String, String?>) =
        send(bytes, key, reporter, params)
}
