package app.text.cipher.codec

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringCipher {
    object Base64Decoder {

        @JvmStatic
        fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
    }
}
