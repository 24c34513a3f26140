package app.text.cipher.core

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ResourceStrings {

    @JvmStatic
    fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes)
}
