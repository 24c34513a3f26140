/*
 * Returns the stored Int from call, so a constant can be used wherever a Callable is expected.
 */
package ad.config

import java.util.concurrent.Callable

class IntCallable<V>(@JvmField val value: Int) : Callable<Int?> {
  override fun call(): Int = value
}
