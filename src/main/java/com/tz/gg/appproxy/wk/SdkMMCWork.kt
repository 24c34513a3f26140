/*
 * Runs a WorkManager job that logs a message, refreshes the AppProxy config when it is
 * initialized, reports success and schedules its own next run. startWork hands the shared
 * WorkRunner resolver to CallbackToFutureAdapter, whose coroutine completes the future.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.log.ErrorLogger as ErrorLog
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.debug.cache.AppProxy
import app.alive.work.WorkScheduler
import app.text.cipher.strings.general.StringDecoder
import codec.text.TextDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlin.math.roundToLong

class SdkMMCWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    override fun startWork() =
        CallbackToFutureAdapter.getFuture(WorkRunner)

    private object WorkRunner : CallbackToFutureAdapter.Resolver<Result> {
        // The returned Job serves only as the future's debug tag; the coroutine itself sets the
        // result.
        override fun attachCompleter(listener: CallbackToFutureAdapter.Completer<Result>): Job {
            return GlobalScope.launch {
                val logger =
                    ErrorLog.create(StringDecoder.decodeWithKey(byteArrayOf(), 218))
                logger.log(StringDecoder.decodeWithKey(byteArrayOf(), 132))
                // Before initialization the refresh is skipped, but the run still reports success.
                if (AppProxy.initialized) {
                    AppProxy.config.refresh()
                }
                // Success is set before rescheduling, so the result does not depend on the
                // scheduling call; the delay rounds 0 to 14 onto 1800, for example 0.5 gives 1807.
                listener.set(Result.success())
                // Schedule the next run after a slightly randomized delay
                WorkScheduler.scheduleSdkMMC((Math.random() * 14).roundToLong() + 1800L)
            }
        }
    }

    companion object {
        /**
         * Runs once, when the class is first initialized.
         */
        init {
            StringDecoder.decodeWithKey(byteArrayOf(), 18)
            TextDecoder.decode(byteArrayOf(), 24)
        }
    }
}
