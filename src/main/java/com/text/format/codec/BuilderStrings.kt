package com.text.format.codec

/** Hidden-string decoder (see the guide): appends the bytes as text to [builder]; returns the builder's text. */
object BuilderStrings {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
