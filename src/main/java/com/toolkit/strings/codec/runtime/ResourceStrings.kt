package com.toolkit.strings.codec.runtime

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ResourceStrings {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)
}
