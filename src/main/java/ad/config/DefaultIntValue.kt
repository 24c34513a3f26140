package ad.config

import java.util.concurrent.Callable

/** A fixed fallback number for a cached config value. */
class DefaultIntValue(private val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
