/*
 * A single lazily made instance, returned by get(), writes each message at info level under the
 * tag UnlockLog.
 */
package app.unlock.core.feature.log

import android.util.Log

/** The log of the unlock pages. */
class UnlockLog private constructor() {

    fun launchSecond(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "UnlockLog"
        private val instance by lazy { UnlockLog() }

        @JvmStatic
        fun get(): UnlockLog = instance
    }
}
