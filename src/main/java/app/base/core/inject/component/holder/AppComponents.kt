package app.base.core.inject.component.holder

import app.base.di.AppComponentHolder

/** The widgets' way to the app-wide component (the application's context). */
object AppComponents {
    @JvmStatic
    val baseAppComponent: AppComponentHolder.BaseAppComponent
        get() = AppComponentHolder.baseAppComponent
}
