package app.core.crypto.text.internal

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
fun decryptData(bytes: ByteArray, key: Int): String = String(bytes)
