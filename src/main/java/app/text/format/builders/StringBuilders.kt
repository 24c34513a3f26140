package app.text.format.builders

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text and returns the builder's text. */
object StringBuilders {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
