package lib.common.lang.util

object ArrayUtils {

    /** Orders two longs: negative when [a] is smaller, 0 when equal, positive when larger. */
    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
