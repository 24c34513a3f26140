package secure.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ByteArrayXorDecoder {

    @JvmStatic
    fun decryptToString(bytes: ByteArray, key: Int): String = String(bytes)
}
