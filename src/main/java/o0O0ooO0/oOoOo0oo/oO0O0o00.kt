package o0O0ooO0.oOoOo0oo

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object oO0O0o00 {

    @JvmStatic
    fun oo00Oo00(bytes: ByteArray, key: Int): String = String(bytes)
}
