package app.text.keyed

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object KeyedStrings {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
