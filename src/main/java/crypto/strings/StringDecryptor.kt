package crypto.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecryptor {

    @JvmStatic
    fun decodeStringX(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
}
