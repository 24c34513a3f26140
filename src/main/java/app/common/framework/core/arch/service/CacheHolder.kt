package app.common.framework.core.arch.service

import app.core.route.AppRouter
import com.core.kit.base.arch.router.RouterCore

/** The in-memory values that pages hand on: the route values of [AppRouter]. */
object CacheHolder {
    @JvmStatic
    fun getInstance(): RouterCore = AppRouter.connect()
}
