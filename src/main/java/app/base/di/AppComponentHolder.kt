package app.base.di

import android.content.Context
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the context of the Application stored at the program's start. */
object AppComponentHolder {
    class BaseAppComponent {
        fun context(): Context = AppContextHolder.requireApplication()

        fun getContext(): Context = AppContextHolder.requireApplication()
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}

/** The app-wide component, as the code reads it without its holder. */
val baseAppComponent: AppComponentHolder.BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
