package ad.config

import java.util.concurrent.Callable

/** A fixed default for a cached number of the config. */
class DefaultIntValue(private val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
