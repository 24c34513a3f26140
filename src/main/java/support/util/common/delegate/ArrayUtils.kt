package support.util.common.delegate

/** Delegates: a value made on first use. */
object ArrayUtils {

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
