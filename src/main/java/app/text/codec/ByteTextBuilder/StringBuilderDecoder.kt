package app.text.codec.ByteTextBuilder

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    /** Decodes the bytes (kept by no one) and answers whether [value] is true. */
    @JvmStatic
    fun evaluate(bytes: ByteArray, key: Int, value: Boolean?): Boolean {
        String(bytes)
        return value == true
    }
}
