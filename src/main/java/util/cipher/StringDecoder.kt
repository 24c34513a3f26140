package util.cipher

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecoder {

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = String(bytes)
}
