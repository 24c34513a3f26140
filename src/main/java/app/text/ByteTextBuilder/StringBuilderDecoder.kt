package app.text.ByteTextBuilder

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and returns its text. */
object StringBuilderDecoder {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun decodeIntoAlt(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
