package app.base.core.common.di

import android.content.Context
import app.storage2.AppContextHolder

/** Holds the app-wide component under its holder: the context of the Application stored at the program's start. */
object CacheViewModel {
    object AppComponentHolder {
        class BaseAppComponent {
            fun context(): Context = AppContextHolder.requireApplication()
        }

        @JvmStatic
        val baseAppComponent = BaseAppComponent()
    }
}
