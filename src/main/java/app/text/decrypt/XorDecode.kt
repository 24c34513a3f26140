package app.text.decrypt

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
fun ByteArray.xorDecode(key: Int): String = String(this)
