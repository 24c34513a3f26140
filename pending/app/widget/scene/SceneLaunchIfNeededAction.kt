/*
 * Works as a no-argument function that reports an analytics event, starts scene 10 only while the
 * app proxy is not started, and returns true.
 */
package app.widget.scene

import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.debug.cache.AppProxy
import app.storage.AnalyticsReporter

class SceneLaunchIfNeededAction(
    private val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        AnalyticsReporter.instance.report()
        if (!AppProxy.instance.isStarted()) {
            ScenesManager.instance.startScene(activity, 10)
        }
        return true
    }
}
