package com.core.text.decode

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringDecryptor {

    @JvmStatic
    fun decodeHex(bytes: ByteArray, key: Int): String = String(bytes)
}
