package core.strings.builder

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and gives its text. */
object BuilderCipher {
    @JvmStatic
    fun decodeAppended(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
