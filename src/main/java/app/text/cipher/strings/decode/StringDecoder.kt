package app.text.cipher.strings.decode

/** Hidden-string decoder: gives its bytes as text. */
object StringDecoder {
    fun decodeWithKey(bytes: ByteArray, key: Int): String = String(bytes)
}
