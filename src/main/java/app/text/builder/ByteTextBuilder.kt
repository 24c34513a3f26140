package app.text.builder

/**
 * Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text; the builder form appends
 * that text to the builder and gives the builder's text.
 */
object ByteTextBuilder {

    @JvmStatic
    fun build(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
