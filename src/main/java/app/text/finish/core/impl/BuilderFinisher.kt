package app.text.finish.core.impl

/** Decoder of the code's hidden strings: decodes nothing; it appends the bytes as text to the builder and gives the builder's text. */
object BuilderFinisher {

    @JvmStatic
    fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun completeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
