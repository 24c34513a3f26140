package app.text.builder.bytes

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text and returns the builder's text. */
object ByteTextBuilder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    /** Gives the bytes as text in [charset] (the second array is the one the decoding would work on). */
    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String =
        String(target, charset)
}
