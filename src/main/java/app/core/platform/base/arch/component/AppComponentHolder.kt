package app.core.platform.base.arch.component

import android.content.Context
import app.context.getContext

/** Holds the app-wide component: the application context. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent = BaseAppComponent()

    class BaseAppComponent {
        fun context(): Context = getContext()
    }
}
