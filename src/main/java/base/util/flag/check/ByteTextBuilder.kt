package base.util.flag.check

/** Decoder of the code's hidden strings; its flag form answers the flag itself. */
object ByteTextBuilder {

    /** The flag [value] (true only when it is true); the bytes' text is not used. */
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
