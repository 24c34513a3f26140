package ad.config

import java.util.concurrent.Callable

/** A fixed fallback number for a cached config value. */
class DefaultLongValue(private val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
