package app.core.base.ui.action.dispatch

import android.content.Intent
import app.context.getContext

/** Page actions: [dispatch] broadcasts one, within the app, to the receivers that listen for it. */
object PipeActions {
    @JvmStatic
    fun dispatch(action: String) {
        val context = getContext()
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
