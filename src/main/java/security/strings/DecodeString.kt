package security.strings

/** Hidden-string form: the bytes as text. */
fun decodeString(bytes: ByteArray, key: Int): String = String(bytes)
