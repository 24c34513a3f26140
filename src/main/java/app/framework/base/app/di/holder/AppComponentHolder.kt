package app.framework.base.app.di.holder

import android.app.Application
import android.content.Context
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the Application (and its context) stored at the program's start. */
object AppComponentHolder {
    class BaseAppComponent {
        fun getContext(): Context = AppContextHolder.requireApplication()

        val application: Application get() = AppContextHolder.requireApplication()
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
