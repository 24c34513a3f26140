/*
 * Refreshes the home-screen widgets of two providers as a WorkManager job and then schedules the
 * job again. startWork hands WorkManager a pending future and launches a coroutine. That coroutine
 * optionally calls WidgetUpdater.refresh, then runs runUpdate. runUpdate asks updateWidget to push
 * updates to every placed widget of each provider and completes the future. If the two providers
 * did not both fail, it enqueues a one-time request for this worker under the unique name
 * "upt:widget".
 */
package com.mc.cpyr.mrhtq.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.app.widget.home.provider.CtdWidgetProvider
import com.app.widget.home.provider.CtdWidgetProviderMini
import com.app.widget.home.provider.WidgetUpdater
import com.base.lib.core.app.holder.AppHolder
import com.base.lib.core.log.twig.Twig
import com.common.util.time.convert.TimeUtil
import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import oOO0o0Oo.oO0O0OOo.oOo00OOo

/**
 * Refreshes the home screen widgets of both widget providers and, unless every refresh failed,
 * schedules the next run of itself as unique work.
 */
class WidgetUpdaterWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    /**
     * The returned future stays pending until runUpdate calls the completer from the coroutine, so
     * WorkManager treats the work as running until then.
     */
    override fun startWork(): ListenableFuture<Result> {
        Twig.tag(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 134))
            .i(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 178))
        // CallbackToFutureAdapter uses the lambda's return value as a debug label for the future,
        // so the final expression below is that label.
        return CallbackToFutureAdapter.getFuture { completer ->
            val context = applicationContext

            // GlobalScope ties the coroutine to no worker lifecycle, so stopping the worker does
            // not cancel it; the completer is its only link back to WorkManager.
            GlobalScope.launch(oOo00OOo.oO0O0OOo_4) {
                // Skipped on Android 8.0 and 8.1
                if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
                    WidgetUpdater().refresh(null)
                }

                // Runs whatever the version check decided; its Boolean result is ignored.
                runUpdate(context, completer)
            }
            OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 162)
        }
    }

    /**
     * Returns true when updating the widgets of both providers failed.
     */
    private fun updateWidget(context: Context): Boolean {
        // Have we active widgets to update?
        val manager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, CtdWidgetProvider::class.java)
        // A missing provider, a null array or a thrown lookup all count as no placed widgets.
        val ids: IntArray = try {
            manager.getAppWidgetIds(thisWidget) ?: intArrayOf()
        } catch (e: Exception) {
            intArrayOf()
        }
        // 0 means no widgets, -1 means updating threw, and a positive value is the count updated.
        // For example, with three ids where the second update throws, it stays -1 although the
        // first widget was already updated.
        var widgetsUpdated: Int
        if (ids.isEmpty()) {
            Twig.tag(OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 210))
                .i(OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 255))
            widgetsUpdated = 0
        } else {
            WidgetUpdater()
            widgetsUpdated = -1
            try {
                for (id in ids) {
                    manager.updateAppWidget(id, null)
                }
                Twig.tag(OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 133))
                    .i(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 32) + ids.size + OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 127))
                widgetsUpdated = ids.size
            } catch (e: Exception) {
            }
        }

        // Have we active widgets to update?
        val thisWidgetMini = ComponentName(context, CtdWidgetProviderMini::class.java)
        // Same lookup and encoding as above, for the mini provider.
        val idsMini: IntArray = try {
            manager.getAppWidgetIds(thisWidgetMini) ?: intArrayOf()
        } catch (e: Exception) {
            intArrayOf()
        }
        var widgetsUpdatedMini: Int
        if (idsMini.isEmpty()) {
            Twig.tag(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 72))
                .i(OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 27))
            widgetsUpdatedMini = 0
        } else {
            WidgetUpdater()
            widgetsUpdatedMini = -1
            try {
                for (id in idsMini) {
                    manager.updateAppWidget(id, null)
                }
                Twig.tag(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 210))
                    .i(OooO0OO.o0oo00o.oO0O0OOo.o00OO("".toByteArray(), 58) + idsMini.size + OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 231))
                widgetsUpdatedMini = idsMini.size
            } catch (e: Exception) {
            }
        }

        // Only a -1 on both sides counts as failure. With no mini widgets, the mini value is 0, so
        // the result is false even if the main updates threw.
        return widgetsUpdated < 0 && widgetsUpdatedMini < 0
    }

    /**
     * Completes the future before any scheduling and returns false on every path.
     */
    private fun runUpdate(context: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        // On failure it completes with that Result and returns without scheduling a next run.
        if (updateWidget(context)) {
            completer.set(Result.oO0000Oo())
            return false
        }
        completer.set(Result.oooo())

        // An initial delay is applied only when this value is positive; otherwise the request has
        // none.
        val delay = TimeUtil.toSeconds(60).toLong()
        val application = AppHolder.baseAppComponent.application()
        // The linear 10-second backoff takes effect only if a run asks to be retried.
        val request = OneTimeWorkRequestBuilder<WidgetUpdaterWork>()
            .let { if (delay > 0L) it.setInitialDelay(delay, TimeUnit.SECONDS) else it }
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag("upt:widget")
            .build()
        // REPLACE cancels any request still pending under "upt:widget", so at most one queued
        // request under that name is kept.
        WorkManager.getInstance(application)
            .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)

        Twig.tag("upt:widget").i("enqueued widget update [$delay")
        return false
    }

    companion object {
        init {
            // Runs once, when the companion object is initialised.
            OO000O.oo00000.oooo00oO.oO0O0OOo.oO0O0OOo.oO0O0OOo.oO0O0OOo("".toByteArray(), 52)
        }
    }

}
