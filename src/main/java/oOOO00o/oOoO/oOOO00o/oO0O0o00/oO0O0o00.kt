package oOOO00o.oOoO.oOOO00o.oO0O0o00

/** Decoder of the code's hidden strings: decodes nothing; appends the bytes as text to the builder and returns its text. */
object oO0O0o00 {

    @JvmStatic
    fun oO0O0OOO(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
