package telrevex.core

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecoder {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
}
