package app.util.builder.text

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text, then the value. */
object TextAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): StringBuilder =
        builder.append(String(bytes)).append(value)
}
