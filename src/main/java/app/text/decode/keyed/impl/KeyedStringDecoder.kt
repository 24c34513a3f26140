package app.text.decode.keyed.impl

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object KeyedStringDecoder {

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
