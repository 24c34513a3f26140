/*
 * Runs a WorkManager job that decides whether to refresh the session from the age and status of
 * the last stored response, then calls SessionManager.update(false) when needed. startWork passes
 * the shared WorkStarter resolver to CallbackToFutureAdapter, and its attachCompleter does the
 * work on an IO coroutine. The worker always completes with success and then schedules the next
 * run. The refresh threshold is 4 hours for one matching status and 60 minutes otherwise.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.debug.cache.AppProxy
import app.auth.session.OnlinePersistence
import app.auth.session.SessionManager
import app.alive.work.WorkScheduler
import app.log.ErrorLogger
import com.google.common.util.concurrent.ListenableFuture
import com.text.builder.util.StringBuilderDecoder
import com.text.codec.util.ByteStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.strings.StringDecoder

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    companion object {
        /**
         * Public value that also feeds loggerName and is returned as the future's debug label.
         */
        val workTag = decodeChained(byteArrayOf(), 195)
        private val loggerName = StringBuilderDecoder.appendDecoded(byteArrayOf(), 239, StringBuilder(), workTag)

        private fun getCacheStore() = ErrorLogger.getLogger(loggerName)

        /**
         * 60 minutes is 3,600,000 ms; maxIntervalMillis below is 14,400,000 ms.
         */
        private val minIntervalMillis = TimeUnit.MINUTES.toMillis(60)
        private val maxIntervalMillis = TimeUnit.HOURS.toMillis(4)

        private fun decodeChained(bs: ByteArray, key: Int): String {
            return StringDecoder.decode(bs, key)
        }
    }

    object WorkStarter : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            GlobalScope.launch(Dispatchers.IO) {
                // The do/while(false) lets break skip straight to completion, so an uninitialized
                // AppProxy still yields success and a reschedule.
                do {
                    getCacheStore().info(decodeChained(byteArrayOf(), 93))
                    if (!AppProxy.initialized) {
                        break
                    }
                    val lastUpdateAt = OnlinePersistence.getRespAt()
                    val now = System.currentTimeMillis()
                    // abs keeps the gap positive when the stored time is ahead of the clock, so a
                    // response stamped 2 hours in the future counts as 2 hours old.
                    val dist = abs(now - lastUpdateAt)
                    val status = OnlinePersistence.getRespStatus()
                    // Refresh only once the last response is older than the interval for its status
                    val doUpdate = if (status == StringDecoder.decode(byteArrayOf(), 182)) {
                        // For this status a 3-hour gap is below the 4-hour limit, so the refresh
                        // is skipped.
                        if (dist >= maxIntervalMillis) {
                            true
                        } else {
                            getCacheStore().debug(
                                "${ByteStringDecoder.decode(byteArrayOf(), 1)}$dist${ByteStringDecoder.decode(byteArrayOf(), 186)}$maxIntervalMillis)"
                            )
                            false
                        }
                    } else if (SessionManager.getSession() == null) {
                        true
                    } else if (dist >= minIntervalMillis) {
                        true
                    } else {
                        getCacheStore().debug(
                            "${StringDecoder.decode(byteArrayOf(), 19)}${decodeChained(byteArrayOf(), 60)}${StringDecoder.decode(byteArrayOf(), 2)}$dist${StringDecoder.decode(byteArrayOf(), 137)}$minIntervalMillis)"
                        )
                        false
                    }
                    if (doUpdate) {
                        getCacheStore().debug(decodeChained(byteArrayOf(), 123))
                        SessionManager.update(false)
                    }
                } while (false)
                // Success is set whether or not a refresh ran, and before the next run is
                // scheduled.
                completer.set(Result.Success())
                WorkScheduler.scheduleOlCfgUpdate(2 * 3600L)
            }
            // CallbackToFutureAdapter uses this return value only as a label for debugging.
            return workTag
        }
    }

    /**
     * Every call builds a new future from the same singleton resolver.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(WorkStarter)
}
