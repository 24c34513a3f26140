package app.text.builder.append

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text, then the value, to the builder. */
object ByteTextBuilder {
    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)
}
