package app.core.common.lib.base.di

import android.app.Application
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the Application stored at the program's start. */
object AppComponents {
    class BaseAppComponent {
        val application: Application get() = AppContextHolder.requireApplication()
    }

    @JvmField
    val baseAppComponent = BaseAppComponent()
}
