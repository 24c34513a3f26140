package ad.core.value.cache.lazy.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * A value worked out on first read: [loader]'s result, or [defaultLoader]'s where that gives null;
 * a value set later replaces it.
 */
open class CachedValue<T>(private val defaultLoader: Callable<T>, private val loader: Callable<T?>) {
    @Volatile
    private var cached: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cached === UNSET) {
            cached = loader.call() ?: defaultLoader.call()
        }
        return cached as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cached = value
    }

    private object UNSET
}
