/*
 * Finds the Activity behind a context by walking its chain of ContextWrapper base contexts, going
 * no further than a given number of unwraps.
 */
package app.common.android.ui.context.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityRouter {
    /**
     * The activity behind [context], looking through at most [maxUnwrap] context wrappers, else [fallback].
     */
    @JvmStatic
    fun findActivity(context: Context, fallback: Activity?, maxUnwrap: Int): Activity? {
        var current: Context? = context
        var unwrapped = 0
        while (current != null) {
            if (current is Activity) return current
            // With maxUnwrap 0 only the context itself is checked, and with 2 up to three contexts
            // are. A negative bound never matches, so the walk runs until the chain ends.
            if (unwrapped == maxUnwrap) break
            // A context that is not a wrapper gives null here, which ends the loop and returns the
            // fallback.
            current = (current as? ContextWrapper)?.baseContext
            unwrapped++
        }
        return fallback
    }
}
