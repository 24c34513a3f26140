package app.text.cipher

/**
 * Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text; the append forms append
 * that text and then the value to the builder.
 */
object ByteTextBuilder {

    /** Appends the bytes' text and then [value] to [builder]. */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)

    /** Appends the bytes' text and then [value] to [builder] (the form that starts a line). */
    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)

    /** Appends the bytes' text and then [value] to [builder] (the form that goes on with a line). */
    @JvmStatic
    fun appendNextValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)
}
