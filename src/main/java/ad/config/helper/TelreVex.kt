package ad.config.helper

/** Decoder of the code's hidden strings, called as `TelreVex.StringDecoder`: decodes nothing, it gives the bytes back as text. */
object TelreVex {
    object StringDecoder {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = String(bytes)
    }
}
