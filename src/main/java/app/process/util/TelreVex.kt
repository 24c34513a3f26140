package app.process.util

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object TelreVex {

    @JvmStatic
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)

    object StringDecoder {

        @JvmStatic
        fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)
    }
}
