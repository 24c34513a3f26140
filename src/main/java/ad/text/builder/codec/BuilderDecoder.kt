package ad.text.builder.codec

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and returns its text. */
object BuilderDecoder {
    @JvmStatic
    fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
