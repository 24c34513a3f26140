package app.support.text.codec.bytes

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object KeyedStringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
