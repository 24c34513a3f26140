package app.util.delegate

/** A value made on first use, on the thread that uses it (pages read it on the main thread only). */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
