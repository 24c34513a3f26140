package app.framework.base.app.di.holder

import android.content.Context
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the context of the Application stored at the program's start. */
object AppComponentHolder {
    class BaseAppComponent {
        fun getContext(): Context = AppContextHolder.requireApplication()
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
