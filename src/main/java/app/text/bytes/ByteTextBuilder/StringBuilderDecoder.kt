package app.text.bytes.ByteTextBuilder

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    @JvmStatic
    fun decodeMessage(bytes: ByteArray): String = String(bytes)
}
