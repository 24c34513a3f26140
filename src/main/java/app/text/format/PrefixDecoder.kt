package app.text.format

/** Hidden-string decoder (see the guide): appends the bytes as text, then [value], to [builder]; returns the text. */
object PrefixDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(String(bytes)).append(value).toString()
}
