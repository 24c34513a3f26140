package codec.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringCodec {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
