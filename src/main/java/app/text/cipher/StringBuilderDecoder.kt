package app.text.cipher

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
