/*
 * Registers an app-level callback whose only work is in onCreate, where it turns off the AndroidX
 * fragment new state manager. The other lifecycle hooks are empty, and it reports itself as not
 * async with priority 0.
 */
package app.init2

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.base.common.util.log.vlog.VLog
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTerminate(application: Application) {
    }
    override fun isAsync(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return 0
    }


    override fun onCreate(application: Application) {
        val logger = VLog.scoped("kuaishou")
        logger.info("kuaishou compat disabled fragment new state!!!")
        // This is a static switch that affects every FragmentManager in the process, which is why
        // it is set from the application's onCreate.
        FragmentManager.enableNewStateManager(false)
    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

}
