package app.text.cipher

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object TelreVex {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)

    object StringDecoder {

        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = String(bytes)
    }
}
