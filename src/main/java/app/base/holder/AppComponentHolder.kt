package app.base.holder

import android.content.Context
import app.context.getContext

/** Holds the app-wide component: the application context. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent
        get() = BaseAppComponent(getContext())

    class BaseAppComponent(val context: Context)
}
