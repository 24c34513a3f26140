package app.text.match

/** Hidden-string form that compares: it decodes nothing, the bytes are taken as text and matched with the value's text. */
object BooleanMatcher {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value?.toString() == String(bytes)
}
