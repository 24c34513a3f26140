/*
 * Works as a no-argument function that reports an analytics event, then starts scene 12 from the
 * activity and returns true.
 */
package app.widget.scene

import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.storage.AnalyticsReporter

class SceneLaunchAction(
    private val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        AnalyticsReporter.instance.report()
        ScenesManager.instance.startScene(activity, 12)
        return true
    }
}
