package base.config

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object XparConfigParser {

    @JvmStatic
    fun getProfileString(bytes: ByteArray, key: Int): String = String(bytes)
}
