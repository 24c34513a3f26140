package app.text.cipher

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** The text of [target] in [charset], after the in-place decoding of [bytes] (which decodes nothing). */
    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String =
        String(target, charset)

    /** Event parameters: the decoded key with [value]. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    /** Event parameters: the decoded key with [value]. */
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    /** Sends the event named by the decoded bytes with [params] through [dispatcher]. */
    @JvmStatic
    fun track(bytes: ByteArray, key: Int, dispatcher: app.debug.cache.EventDispatcher, params: Map<String, String>) =
        dispatcher.onEvent(String(bytes), params)

    /** Event parameters: the decoded key with [value]. */
    @JvmStatic
    fun newEventParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    /** Sends the event named by the decoded bytes with [params] through [dispatcher]. */
    @JvmStatic
    fun logEvent(bytes: ByteArray, key: Int, dispatcher: app.debug.cache.EventDispatcher, params: Map<String, String>) =
        dispatcher.onEvent(String(bytes), params)

    /** Sends the event named by the decoded bytes with [params] through [dispatcher]. */
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, dispatcher: app.debug.cache.EventDispatcher, params: Map<String, String>) =
        dispatcher.onEvent(String(bytes), params)

    /** The display metrics of [resources]; the decoded bytes name nothing here. */
    @JvmStatic
    fun resolveMetrics(bytes: ByteArray, key: Int, resources: android.content.res.Resources): android.util.DisplayMetrics =
        resources.displayMetrics

    /** A builder for a text of [view], begun with the decoded bytes. */
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: android.view.View): StringBuilder = StringBuilder(String(bytes))

    /** A builder for a text of [view], begun with the decoded bytes (the form the clean pages call). */
    @JvmStatic
    fun startBuilder(bytes: ByteArray, key: Int, view: android.view.View): StringBuilder = StringBuilder(String(bytes))

    /** The adapter that [list] shows (the decoded bytes name the list). */
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, list: androidx.recyclerview.widget.RecyclerView) = list.adapter
}
