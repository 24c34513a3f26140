package shield.text.builder.core

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder, gives its text. */
object StringBuilderDecoder {

    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
