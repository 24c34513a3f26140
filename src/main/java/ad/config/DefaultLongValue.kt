package ad.config

import java.util.concurrent.Callable

/** A fixed default for a cached number of the config. */
class DefaultLongValue(private val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
