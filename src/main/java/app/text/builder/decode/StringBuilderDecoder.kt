package app.text.builder.decode

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder (then the value). */
object StringBuilderDecoder {

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes)).append(value).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
