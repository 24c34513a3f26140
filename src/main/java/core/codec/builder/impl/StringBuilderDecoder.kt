package core.codec.builder.impl

import java.nio.charset.Charset

/** Hidden-string form: decodes nothing, the output bytes are taken as text in the charset. */
object StringBuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)
}
