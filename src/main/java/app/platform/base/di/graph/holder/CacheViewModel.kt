package app.platform.base.di.graph.holder

import app.base.di.AppComponentHolder

/** The scanners' way to the app-wide component (the application's context). */
object CacheViewModel {
    @JvmStatic
    val baseAppComponent: AppComponentHolder.BaseAppComponent
        get() = AppComponentHolder.baseAppComponent
}
