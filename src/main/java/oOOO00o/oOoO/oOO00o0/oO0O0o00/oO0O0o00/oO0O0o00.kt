package oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object oO0O0o00 {

    @JvmStatic
    fun oO0O0o00(bytes: ByteArray, key: Int): String = String(bytes)
}
