package app.resourcestrings.builder

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
