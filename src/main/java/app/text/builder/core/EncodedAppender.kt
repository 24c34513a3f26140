package app.text.builder.core

/** Decoder of the code's hidden strings: appends the bytes as text to the builder and gives the builder's text. */
object EncodedAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
