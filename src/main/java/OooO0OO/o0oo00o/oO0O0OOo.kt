package OooO0OO.o0oo00o

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object oO0O0OOo {

    @JvmStatic
    fun o00OO(bytes: ByteArray, key: Int): String = String(bytes)
}
