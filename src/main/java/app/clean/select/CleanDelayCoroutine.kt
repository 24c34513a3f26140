/*
 * Suspends for 700 milliseconds through ArrayUtils.delay, then returns true.
 */
package app.clean.select

import common.base.lang.util.ArrayUtils

class CleanDelayCoroutine {
  suspend fun delayAndConfirm(): Boolean {
    ArrayUtils.delay(700L)
    return true
  }
}
