package app.base.common.codec.bytes

/** Decoder of the code's hidden strings, in-place form: decodes nothing, the bytes stay as they are. */
object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes
}
