package codec.core

/** The hexadecimal digits, by value. */
object ByteTable {
    @JvmField
    val TABLE = "0123456789abcdef".toCharArray()
}
