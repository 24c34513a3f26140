package app.api.core.text.codec

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringCipher {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
