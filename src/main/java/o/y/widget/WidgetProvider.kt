/*
 * Home-screen widget provider that logs each broadcast it handles and drives the speed widget.
 * Enabling sets SpeedWidgetScheduler.enabled and schedules work, while disabling only clears that
 * flag. onUpdate rebuilds the views for every widget id from a TrafficMonitor.measureSpeed()
 * reading, using getContext() when the platform passes a null context.
 */
package o.y.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.debug.cache.EventDispatcher
import app.feature.core.context.getContext
import app.net.AppLog
import app.device.info.TrafficMonitor
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews
import base.util.crypto.cipher.strings.StringCipher
import support.text.StringDecoder

class WidgetProvider : AppWidgetProvider() {
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 33), StringCipher.decode(byteArrayOf(), 181))
        EventDispatcher.onMessage(StringCipher.decode(byteArrayOf(), 229))
        SpeedWidgetScheduler.enabled = true
        SpeedWidgetScheduler.schedule(context ?: getContext(), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AppLog.log(StringCipher.decode(byteArrayOf(), 55), StringCipher.decode(byteArrayOf(), 161))
        SpeedWidgetScheduler.enabled = false
    }

    /**
     * super.onReceive dispatches to onEnabled, onUpdate and the other callbacks, so their log
     * entries are written before this method's own entry.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 247))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AppLog.log(StringCipher.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 99))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 232))
        // Both nullable arguments must be present; otherwise no widget is refreshed and only the
        // log entry remains.
        if (appWidgetManager != null && appWidgetIds != null) {
            // measureSpeed runs once per id, so each widget may show a separate reading.
            appWidgetIds.forEach { id ->
                appWidgetManager.updateAppWidget(
                    id,
                    SpeedWidgetViews.buildViews(context ?: getContext(), TrafficMonitor.measureSpeed()),
                )
            }
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringCipher.decode(byteArrayOf(), 213)
        }
    }
}
