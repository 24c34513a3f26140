package app.text.format

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text and returns the builder's text. */
object ByteTextBuilder {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()
}
