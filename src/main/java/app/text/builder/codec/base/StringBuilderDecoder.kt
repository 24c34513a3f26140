package app.text.builder.codec.base

/** Decoder of the code's hidden strings: decodes nothing, it appends the bytes as text to the builder. */
object StringBuilderDecoder {

    @JvmStatic
    fun decodeAndJoin(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
