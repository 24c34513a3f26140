package app.base.core.platform.component.holder

import android.app.Application
import app.storage2.AppContextHolder

/** The app-wide component: hands out the Application that the program stored at its start. */
class BaseAppComponent {
    fun application(): Application = AppContextHolder.requireApplication()
}

val baseAppComponent: BaseAppComponent = BaseAppComponent()
