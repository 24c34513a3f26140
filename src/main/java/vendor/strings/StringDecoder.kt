package vendor.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecoder {
    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
