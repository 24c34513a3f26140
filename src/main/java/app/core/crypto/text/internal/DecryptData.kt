package app.core.crypto.text.internal

/** Hidden-string form: the bytes as text. */
fun decryptData(bytes: ByteArray, key: Int): String = String(bytes)
