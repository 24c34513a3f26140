package app.text.span.util

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder, then the value. */
object StringBuilderDecoder {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes)).append(value).toString()
}
