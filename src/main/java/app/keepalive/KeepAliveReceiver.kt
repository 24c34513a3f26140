package app.keepalive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.speed.SpeedWidgetScheduler

/**
 * Receives the clicks on the app's home-screen widgets: a click on the widget (or the speed widget's foreground
 * button) opens the app; the speed widget's stop button stops its updates.
 */
class KeepAliveReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == stopAction) {
            SpeedWidgetScheduler.enabled = false
            return
        }
        if (intent.action != dataAction && intent.action != foregroundAction) return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }

    companion object {
        const val dataAction = "app.keepalive.action.DATA"
        const val stopAction = "app.keepalive.action.STOP"
        const val foregroundAction = "app.keepalive.action.FOREGROUND"
    }
}
