package res.strings

/** Decoders of the code's hidden strings: they decode nothing, they give the bytes back as text. */
object ResourceStrings {
    object StringDecoder {
        object Base64Decoder {
            @JvmStatic
            fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
        }
    }
}
