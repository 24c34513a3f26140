package app.text.cipher

/** Hidden-string decoder: gives its bytes as text. */
fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
