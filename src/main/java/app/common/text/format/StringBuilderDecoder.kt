package app.common.text.format

/**
 * Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text; the builder forms append
 * that text to the builder.
 */
object StringBuilderDecoder {
    /** Appends the bytes' text to [builder] and gives the builder's text. */
    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    /** Appends the bytes' text and then [value] to [builder] and gives the builder's text. */
    @JvmStatic
    fun buildWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(String(bytes)).append(value).toString()
}
