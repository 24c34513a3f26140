package textguard.runtime

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object DecStringFix {

    @JvmStatic
    fun decTextWith(bytes: ByteArray, key: Int): String = String(bytes)
}
