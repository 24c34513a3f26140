package support.crypto

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecryptor {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
}
