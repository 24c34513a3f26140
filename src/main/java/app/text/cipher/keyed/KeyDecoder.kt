package app.text.cipher.keyed

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object KeyDecoder {

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
