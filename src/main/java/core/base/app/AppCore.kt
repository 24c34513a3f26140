package core.base.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import ad.config.helper.ConfigSourceLambda
import app.delegate.ActivityTracker
import app.startup2.AppStartupCallback
import app.storage2.AppContextHolder
import com.dn.vi.app.base.app.callback.IAppCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.briterio.appinit.AppInitializer
import kotlin.concurrent.thread

/** The Application's app-wide set-up: its start-up callbacks, the router, with the program's routes registered. */
open class AppCore : Application() {

    /** The start-up callbacks, highest priority first. */
    private val callbacks: List<IAppCallback> = listOf(
        AppStartupCallback(),
        app.init.AppInitCallback(),
        app.init2.AppInitCallback(),
        AppInitializer(),
    ).sortedByDescending { it.getPriority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        callbacks.forEach { if (it.isAsync()) thread { it.onCreate(this) } else it.onCreate(this) }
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

    override fun onTerminate() {
        super.onTerminate()
        callbacks.forEach { it.onTerminate(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        callbacks.forEach { it.onConfigurationChanged(this) }
    }
}
