package com.base.lib.core.common.holder

import android.app.Application
import app.storage2.AppContextHolder

/** Hands out the app-wide component: the Application stored at the program's start. */
object AppComponentHolder {
    class BaseAppComponent {
        val application: Application get() = AppContextHolder.requireApplication()
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
