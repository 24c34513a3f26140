package app.text.builder

/** Decoder of the code's hidden strings: decodes nothing; the builder forms append the bytes as text and return it. */
object StringBuilderDecoder {

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    @JvmStatic
    fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    @JvmStatic
    fun decodeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()
}
