/*
 * Stores callbacks keyed by hash code and notifies them in turn, with both steps under the map's
 * lock.
 */
package app.callback

import android.util.ArrayMap
import common.lib.core.function.Consumer

class CallbackRegistry<CB> {
    val callbacks = ArrayMap<Int, CB>()

    fun register(cb: CB) {
        synchronized(callbacks) {
            val key = cb.hashCode()
            // An equal hash code keeps the first callback, and later ones are dropped.
            if (!callbacks.containsKey(key))
                callbacks[key] = cb
        }
    }

    fun dispatch(notifier: Consumer<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                val cb = callbacks.valueAt(i)
                // A throwing callback is logged and the loop goes on to the next one.
                try { notifier.accept(cb) } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
