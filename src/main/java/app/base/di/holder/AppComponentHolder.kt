/*
 * Each read of baseAppComponent builds a new component around getContext(); application() casts
 * that context's application context to Application, and throws when it is not one.
 */
package app.base.di.holder

import android.app.Application
import android.content.Context
import app.context.getContext

/** Holds the app-wide component: the application context. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent
        get() = BaseAppComponent(getContext())

    class BaseAppComponent(val context: Context) {
        val applicationContext: Context get() = context.applicationContext

        fun application(): Application = context.applicationContext as Application
    }
}
