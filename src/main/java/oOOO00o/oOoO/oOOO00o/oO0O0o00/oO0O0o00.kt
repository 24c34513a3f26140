package oOOO00o.oOoO.oOOO00o.oO0O0o00

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and returns its text. */
object oO0O0o00 {

    @JvmStatic
    fun oO0O0OOO(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the bytes as text, then the value, to the builder */
    @JvmStatic
    fun oOO0o0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)
    /** Appends the bytes as text, then the value, to the builder */
    @JvmStatic
    fun oo0ooooo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun oO00OOO0(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Event parameters: the bytes as text (the key) with [value]. */
    @JvmStatic
    fun o0O0ooO0(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    /** Sends the event named by the bytes as text with [params] through [dispatcher]. */
    @JvmStatic
    fun oooO0O00(bytes: ByteArray, key: Int, dispatcher: app.debug.cache.EventDispatcher, params: Map<String, String>) =
        dispatcher.onEvent(String(bytes), params)

    /** The same send, in the form the clean page's report uses. */
    @JvmStatic
    fun o0O0ooOO(bytes: ByteArray, key: Int, dispatcher: app.debug.cache.EventDispatcher, params: Map<String, String>) =
        dispatcher.onEvent(String(bytes), params)

    /** The list's adapter, by the member the bytes name (the home page's check whether its list has one yet). */
    @JvmStatic
    fun O0O0000(bytes: ByteArray, key: Int, view: androidx.recyclerview.widget.RecyclerView): androidx.recyclerview.widget.RecyclerView.Adapter<*>? =
        view.adapter
    /** The list's adapter, read through the call the code hides (null until one is set). */
    @JvmStatic
    fun o0O000oo(bytes: ByteArray, key: Int, list: androidx.recyclerview.widget.RecyclerView): androidx.recyclerview.widget.RecyclerView.Adapter<*>? =
        list.adapter
    /** The display metrics of [resources], read through the call the code hides. */
    @JvmStatic
    fun oOO00OOo(bytes: ByteArray, key: Int, resources: android.content.res.Resources): android.util.DisplayMetrics =
        resources.displayMetrics
}
