package common.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecryptor {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
