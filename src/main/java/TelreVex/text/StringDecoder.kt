package TelreVex.text

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decryptString(bytes: ByteArray, key: Int): String = String(bytes)
}
