package app.base.component

import android.app.Application
import app.context.getContext

/** Holds the app-wide component: the application and its resources. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent
        get() = BaseAppComponent(getContext() as Application)

    @JvmStatic
    fun getString(resId: Int): String = getContext().getString(resId)

    class BaseAppComponent(private val application: Application) {
        fun application(): Application = application
    }
}
