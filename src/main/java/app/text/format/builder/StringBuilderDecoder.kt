package app.text.format.builder

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text, then the value, to the builder. */
object StringBuilderDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)
}
