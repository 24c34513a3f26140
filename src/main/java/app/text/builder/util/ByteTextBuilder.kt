package app.text.builder.util

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text, then the value. */
object ByteTextBuilder {
    @JvmStatic
    fun appendWithText(bytes: ByteArray, key: Int, builder: StringBuilder, text: String?): StringBuilder =
        builder.append(String(bytes)).append(text)

    @JvmStatic
    fun appendWithNumber(bytes: ByteArray, key: Int, builder: StringBuilder, number: Int): StringBuilder =
        builder.append(String(bytes)).append(number)
}
