/*
 * Each read of baseAppComponent wraps the context from getContext() in a new BaseAppComponent; no
 * instance is kept.
 */
package app.platform.runtime.kit.di.holder

import android.content.Context
import app.context.getContext

/** Holds the app-wide component: the application context. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent
        get() = BaseAppComponent(getContext())

    class BaseAppComponent(private val context: Context) {
        fun getContext(): Context = context
    }
}
