package security.strings

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
fun decodeString(bytes: ByteArray, key: Int): String = String(bytes)
