package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.ad.loader.AdManagerProvider
import com.google.common.util.concurrent.ListenableFuture
import app.log.ErrorLogger as Logs
import app.debug.cache.AppProxy
import app.alive.work.WorkScheduler
import com.strings.append.codec.impl.AppendDecoder
import com.tz.gg.appproxy.AppCfgState
import guard.text.TextDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Worker that polls the SDK config state and then schedules its own next run.
 */
class SdkConfigUpdateWork(
    context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val workName: String = TextDecoder.decode(byteArrayOf(), 136)

        @JvmField
        val workTag: String = AppendDecoder.decodeAppend(byteArrayOf(), 246, StringBuilder(), workName)

        private val logger: Logs.Logger
            get() = Logs.getLogger(workTag)
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture<Result> { completer ->
            if (AppProxy.isInitialized) {
                val proxyLogger = AppProxy.getLogger()
                val decoded = TextDecoder.decode(byteArrayOf(), 10)
                proxyLogger.debug(decoded)
                AppProxy.config.flush()
            }

            // Run suspending work inside a coroutine and complete the Future when done
            GlobalScope.launch {
                // Initial delay before polling
                delay(10 * 1000L)

                var attempts = 10
                var result = -1
                if (attempts > 0) {
                    // Initial short check: 1s before first poll
                    delay(1 * 1000L)
                    while (isActive && !isStopped) {
                        val appState: AppCfgState = AppProxy.getAppState()
                        result = when {
                            appState.isFailure() -> 1
                            appState.isSuccess() -> 0
                            else -> result
                        }
                        if (result != -1 || --attempts <= 0) break
                        // Wait 1s between polls
                        delay(1 * 1000L)
                    }
                }
                logger.info(TextDecoder.decode(byteArrayOf(), 166) + attempts)
                if (result == 0) {
                    completer.set(Result.success())
                    val decoded = TextDecoder.decode(byteArrayOf(), 96)
                    logger.debug(decoded)
                    // Schedule the next run
                    WorkScheduler.scheduleSdkConfigUpdate(60 * 60L)
                } else {
                    completer.set(Result.success())
                    val decoded = TextDecoder.decode(byteArrayOf(), 181)
                    logger.warn(
                        decoded + TextDecoder.decode(byteArrayOf(), 71) + result + ')'
                    )
                    // Schedule the next run; shorter interval while the store has no config
                    val delay = if (AdManagerProvider.FlowStoreHolder.get().currentSlotList() == null) 15L else 30 * 60L
                    WorkScheduler.scheduleSdkConfigUpdate(delay)
                }
            }
        }

    override fun onStopped() {
        // Nothing to release; the polling loop checks isStopped itself
    }
}
