package app.text.cipher

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ResourceStrings {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)

    object StringDecoder {

        object Base64Decoder {

            @JvmStatic
            fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
        }
    }
}
