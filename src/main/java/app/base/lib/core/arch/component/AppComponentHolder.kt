package app.base.lib.core.arch.component

import app.callback.InterceptorProvider

/** The app-wide component: the router that the program installed at its start, if any. */
object AppComponentHolder {
    class BaseAppComponent {
        @JvmField
        @Volatile
        var router: InterceptorProvider? = null

        fun getRouter(): InterceptorProvider? = router
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
