package app.di.component.base.application.holder

import android.app.Application
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the Application stored at the program's start. */
object AppComponentHolder {
    class BaseAppComponent {
        fun application(): Application = AppContextHolder.requireApplication()
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
