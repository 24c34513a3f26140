package app.common.text.codec.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object KeyStringDecoder {
    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
