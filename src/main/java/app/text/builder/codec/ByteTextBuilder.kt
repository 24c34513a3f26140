package app.text.builder.codec

/** Hidden-string decoder (see the guide): appends the bytes as text, then [tail], to [builder]; returns the text. */
object ByteTextBuilder {
    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, tail: String): String =
        builder.append(String(bytes)).append(tail).toString()
}
