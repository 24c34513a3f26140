/*
 * Returns the stored Long from call, so a constant can be used wherever a Callable is expected.
 */
package ad.config

import java.util.concurrent.Callable

class LongCallable<V>(@JvmField val value: Long) : Callable<Long?> {
  override fun call(): Long = value
}
