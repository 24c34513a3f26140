package app.text.cipher.codec.impl

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
