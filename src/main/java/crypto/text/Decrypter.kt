package crypto.text

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object Decrypter {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
}
