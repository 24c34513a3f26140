package core.base.app

import android.app.Application
import ad.config.helper.ConfigSourceLambda
import app.delegate.ActivityTracker
import app.storage2.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The Application's app-wide set-up: the router, with the program's routes registered. */
open class AppCore : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
        registerActivityLifecycleCallbacks(app.lifecycle2.ActivityTracker.lazyInstance.value.LifecycleForwarder())
        registerActivityLifecycleCallbacks(app.ad.sdk.bridge.ActivityTracker.instance)
        // each resumed activity queues the online config update (at most once per 15 min)
        registerActivityLifecycleCallbacks(app.delegate.ActivityLifecycleTracker())
        // the ad config: the slot list from the ad SDK's configuration, then the preload
        GlobalScope.launch { ConfigSourceLambda() }
        ARouter.init(this)
        AppRoutes.groups().forEach { ARouter.getInstance().addRouteGroup(it) }
        // ARouter's own group (its interceptor and autowired services) comes in with the routes: its after-init
        // step runs again to take up the interceptor service, without which no activity can be routed.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
