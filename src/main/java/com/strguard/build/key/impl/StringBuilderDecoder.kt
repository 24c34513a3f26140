package com.strguard.build.key.impl

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and gives its text. */
object StringBuilderDecoder {

    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
