package app.text.res.ResourceStrings.StringDecoder

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object Base64Decoder {

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
