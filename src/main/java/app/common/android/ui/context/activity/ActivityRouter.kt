package app.common.android.ui.context.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityRouter {
    /**
     * The activity behind [context] (unwrapping context wrappers), else [fallback]. With [aliveOnly] 1 an activity
     * that is finishing does not count.
     */
    @JvmStatic
    fun findActivity(context: Context, fallback: Activity?, aliveOnly: Int): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) {
                return if (aliveOnly == 1 && current.isFinishing) fallback else current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return fallback
    }
}
