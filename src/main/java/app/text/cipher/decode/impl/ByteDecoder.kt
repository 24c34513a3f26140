package app.text.cipher.decode.impl

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ByteDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
