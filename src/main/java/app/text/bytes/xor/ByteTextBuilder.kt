package app.text.bytes.xor

import java.nio.charset.Charset

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ByteTextBuilder {
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)
}
