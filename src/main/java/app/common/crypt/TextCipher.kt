package app.common.crypt

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object TextCipher {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
