package app.text.cipher.core.bytes

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object TelreVex {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
}
