package core.base.app

import android.app.Application
import app.delegate.ActivityTracker
import app.storage2.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter

/** The Application's app-wide set-up: the router, with the program's routes registered. */
open class AppCore : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
        ARouter.init(this)
        AppRoutes.groups().forEach { ARouter.getInstance().addRouteGroup(it) }
    }
}
