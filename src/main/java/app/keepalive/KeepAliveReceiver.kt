package app.keepalive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the clicks on the app's home-screen widgets: a click on the widget opens the app. */
class KeepAliveReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != dataAction) return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }

    companion object {
        const val dataAction = "app.keepalive.action.DATA"
    }
}
