package ad.core.value.cache.lazy.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * A property computed once from [loader] on first read; when the loader gives null, [fallback] gives the value.
 * A set value replaces the computed one.
 */
open class CachedValue<T>(private val fallback: Callable<T>, private val loader: Callable<T?>) {
    @Volatile
    private var cached: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cached === UNSET) {
            synchronized(this) {
                if (cached === UNSET) cached = loader.call() ?: fallback.call()
            }
        }
        return cached as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cached = value
    }

    private object UNSET
}
