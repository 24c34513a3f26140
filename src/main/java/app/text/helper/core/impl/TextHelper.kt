package app.text.helper.core.impl

/**
 * Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text; the builder form appends
 * that text, the check form compares the flag it is given.
 */
object TextHelper {
    /** Appends the bytes' text to [builder] and gives the builder's text. */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Whether [flag] is set (the bytes carry no text of their own here). */
    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, flag: Boolean): Boolean = flag
}
