package app.router.core.context.activity.util

import android.app.Activity
import android.content.Context

/** The activity that a view's context belongs to. */
object ActivityRouter {

    /** The activity behind [context], through any context wrappers; null when there is none. */
    @JvmStatic
    fun resolve(context: Context?): Activity? =
        context?.let { app.common.android.ui.context.activity.ActivityRouter.findActivity(it, null, -1) }
}
