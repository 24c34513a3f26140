package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.info.TrafficMonitor
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews
import o.y.widget.WidgetProvider

/** Shows the current download speed on every speed widget, then queues its next run. */
class SpeedWidgetUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        val ids = widgetManager.getAppWidgetIds(ComponentName(applicationContext, WidgetProvider::class.java))
        if (ids != null && ids.isNotEmpty()) {
            val speed = TrafficMonitor.measureSpeed()
            for (id in ids) {
                widgetManager.updateAppWidget(id, SpeedWidgetViews.buildViews(applicationContext, speed))
            }
        }
        SpeedWidgetScheduler.schedule(applicationContext, 5L)
        return Result.success()
    }
}
