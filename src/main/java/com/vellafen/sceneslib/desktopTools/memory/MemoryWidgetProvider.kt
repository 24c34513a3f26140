/*
 * Home-screen widget provider that ties the memory widget's periodic refresh to the widget's
 * lifetime and redraws each placed widget with the current memory-use percentage. onEnabled turns
 * on MemoryWidgetScheduler.enabled and queues a first update with zero delay. onDisabled turns the
 * flag off. Each callback writes a log entry.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.debug.cache.EventDispatcher
import app.guard.strings.crypto.TelreVex
import app.lib.common.context.getContext
import app.net.AppLog
import app.process.util.ProcessUtils
import app.widget.memory.MemoryWidgetHelper
import app.widget.memory.MemoryWidgetScheduler
import textguard.codec.StringDecoder

class MemoryWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 41))
        EventDispatcher.onMessage(TelreVex.decrypt(byteArrayOf(), 60))
        // The first update is queued with no delay, and a null context falls back to getContext()
        // so the queueing still happens.
        MemoryWidgetScheduler.enabled = true
        //开始定时轮训
        MemoryWidgetScheduler.enqueueUpdate(context ?: getContext(), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AppLog.log(TelreVex.decrypt(byteArrayOf(), 104), TelreVex.decrypt(byteArrayOf(), 78))
        // Clearing the flag is the only step here; this method does not touch work that is already
        // queued.
        MemoryWidgetScheduler.enabled = false
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AppLog.log(TelreVex.decrypt(byteArrayOf(), 112), TelreVex.decrypt(byteArrayOf(), 223))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 147), TelreVex.decrypt(byteArrayOf(), 233))
        // A null manager or null id array skips the redraw entirely, and an empty array redraws
        // nothing.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // Memory usage is read again for every widget id, so widgets redrawn in one pass
                // can show slightly different values.
                val views = MemoryWidgetHelper.buildViews(context ?: getContext(), ProcessUtils.getMemoryUsagePercent())
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 92))
    }

    companion object {
        var TAG: String = TelreVex.decrypt(byteArrayOf(), 93)

    }
}
