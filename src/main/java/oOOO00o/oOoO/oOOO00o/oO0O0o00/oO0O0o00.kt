package oOOO00o.oOoO.oOOO00o.oO0O0o00

/** Hidden-string forms: each gives its bytes as text. */
object oO0O0o00 {
    /** Appends the bytes' text to [builder] and gives the whole text. */
    @JvmStatic
    fun oO0O0OOO(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
