package app.gift.dialog

/** A decoder of hidden strings that appends: it decodes nothing, appends the bytes as text and then the value. */
object AppendDecoder {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(String(bytes)).append(value).toString()
}
