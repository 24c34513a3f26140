package common.util.lazy.delegate

/** Makes the lazily created values of the stores. */
object LazyFactory {

    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
