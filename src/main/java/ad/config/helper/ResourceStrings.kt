package ad.config.helper

/** Decoder of the code's hidden strings, called as `ResourceStrings.StringDecoder.Base64Decoder`: decodes nothing, it gives the bytes back as text. */
object ResourceStrings {
    object StringDecoder {
        object Base64Decoder {
            @JvmStatic
            fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
        }
    }
}
