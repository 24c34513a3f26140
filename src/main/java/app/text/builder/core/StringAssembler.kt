package app.text.builder.core

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text (then the value) to the builder. */
object StringAssembler {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
