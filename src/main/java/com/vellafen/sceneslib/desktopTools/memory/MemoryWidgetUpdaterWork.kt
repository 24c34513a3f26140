/*
 * Background work that redraws every placed memory widget with the current memory-use percentage
 * and then queues itself again. It reads usage once and looks up all ids registered for
 * MemoryWidgetProvider. It then builds and pushes views for each id and enqueues the next run
 * through MemoryWidgetScheduler, passing 5 as the delay.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.guard.strings.crypto.TelreVex
import app.process.util.ProcessUtils
import app.widget.memory.MemoryWidgetHelper
import app.widget.memory.MemoryWidgetScheduler

class MemoryWidgetUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val usedPercent = ProcessUtils.getMemoryUsagePercent()
        // Below Android O no widget is redrawn, but the rescheduling after this block still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = MemoryWidgetHelper.getWidgetManager(applicationContext)
            val componentName = ComponentName(applicationContext, MemoryWidgetProvider::class.java)

            try {
                // 拿到所有的小部件ID 更新就是小部件上面的数据...
                val ids: IntArray? = widgetManager.getAppWidgetIds(componentName)

                if (ids != null) {
                    for (id in ids) {
                        // 构建RemoteView
                        val remoteViews = MemoryWidgetHelper.buildViews(applicationContext, usedPercent)

                        // 更新小部件
                        widgetManager.updateAppWidget(id, remoteViews)
                    }
                }
            } catch (e: Exception) {
                // A failure while updating is only printed, so the work still reschedules and
                // reports success.
                e.printStackTrace()
            }
        }

        MemoryWidgetScheduler.enqueueUpdate(applicationContext, 5L)
        return Result.success()
    }

    companion object {
        private val TAG = TelreVex.decrypt(byteArrayOf(), 142)
    }
}
