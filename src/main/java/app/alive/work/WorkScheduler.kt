/*
 * Enqueues one-time WorkManager jobs for several worker classes, each under its own unique name
 * with the REPLACE policy, so a new call discards any pending request with that name. Every
 * schedule method first checks the shared disabled flag, then builds its request through
 * buildWorkRequest (network required, linear 15-second backoff, optional initial delay in
 * seconds), and finally logs the delay. The alive-status check is asynchronous: it looks up
 * existing work under the alive name and passes the result to CheckTask on a serial background
 * executor, which decides whether to enqueue. formatDateTime and secondDelta are independent
 * helpers.
 */
package app.alive.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ads.executor.SerialExecutor
import app.framework.base.app.di.holder.AppComponentHolder
import app.debug.cache.AppProxy
import app.text.cipher.StringDecoder.Base64Decoder
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import tasks.core.runtime.pools.TaskPools
import text.codec.StringCodec

object WorkScheduler {
    // When set, none of the schedule calls enqueue any work.
    @JvmField
    var disabled: Boolean = false

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, so one is added to it, and no field is zero-padded; a time
        // of 9:07:03 comes out as "9:7:3".
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        return "$year-$month-$day $hour:$minute:$second"
    }

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.getContext()

    // Distance from the current second of the minute; falls back to the given value when it is zero.
    @JvmStatic
    fun secondDelta(i: Int): Int {
        val currentSecond = Calendar.getInstance().get(Calendar.SECOND)
        // Example: i = 10 at second 45 gives |10 - 45| = 35. With i = 45 at second 45 the distance
        // is 0, so 45 is returned instead.
        var result = Math.abs(i - currentSecond)
        if (result <= 0) result = i
        return result
    }

    /**
     * j is the initial delay in seconds and is handed on to CheckTask. The listener runs only
     * after the lookup future completes. AppAliveWork.workTag is the same unique name that
     * scheduleAppAlive uses, so both methods act on one work chain.
     */
    fun scheduleAliveStCheck(j: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        val future = workManager.getWorkInfosForUniqueWork(AppAliveWork.workTag)
        val executor = SerialExecutor(TaskPools.BACKGROUND)
        future.addListener(CheckTask(future, j, workManager), executor)
    }

    fun scheduleSdkMMC(j: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        val request = buildWorkRequest(
            OneTimeWorkRequest.Builder(SdkMMCWork::class.java),
            j
        ).build()
        // REPLACE cancels any unfinished work already held under this name before enqueuing the
        // new request.
        workManager.enqueueUniqueWork(
            StringCodec.decode(byteArrayOf(), 0x43),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().log(
            StringCodec.decode(byteArrayOf(), 0xB2) + j +
            StringCodec.decode(byteArrayOf(), 0x67)
        )
    }

    /**
     * Mutates the given builder and returns that same builder, so callers can still override
     * settings afterwards, as CheckTask does with its constraints. When j is zero or negative, no
     * initial delay is set, and the work runs as soon as a network is connected.
     */
    fun buildWorkRequest(
        builder: OneTimeWorkRequest.Builder,
        j: Long
    ): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        builder.setConstraints(constraints)
        // Under linear backoff, retries requested by the worker wait 15, 30, 45 seconds and so on.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        var result = builder
        if (j > 0) {
            result = builder.setInitialDelay(j, TimeUnit.SECONDS)
        }
        return result
    }

    fun scheduleSdkConfigDog(j: Long) {
        if (disabled) return
        val request = buildWorkRequest(
            OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java),
            j
        ).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(
            SdkConfigDogWork.configKey,
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().log(
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xE6) +
            j +
            Base64Decoder.decodeWithKey(byteArrayOf(), 0x9C)
        )
    }

    fun scheduleAppAlive(j: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        val request = buildWorkRequest(
            OneTimeWorkRequest.Builder(AppAliveWork::class.java),
            j
        ).build()
        workManager.enqueueUniqueWork(
            AppAliveWork.workTag,
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().log(
            StringCodec.decode(byteArrayOf(), 0x98) +
            j +
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xF2)
        )
    }

    fun scheduleSdkConfigUpdate(j: Long) {
        if (disabled) return
        val request = buildWorkRequest(
            OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java),
            j
        ).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(
            SdkConfigUpdateWork.workName,
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().logError(
            StringCodec.decode(byteArrayOf(), 0x79) +
            j +
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xE5)
        )
    }

    fun scheduleOlCfgUpdate(j: Long) {
        if (disabled) return
        val request = buildWorkRequest(
            OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java),
            j
        ).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(
            OlCfgUpdateWork.workTag,
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().log(
            StringCodec.decode(byteArrayOf(), 0x1C) +
            j +
            StringCodec.decode(byteArrayOf(), 0x1F)
        )
    }

    // Enqueues the alive-status work again unless its previous run has not finished yet.
    class CheckTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delaySeconds: Long,
        private val workManager: WorkManager
    ) : Runnable {
        override fun run() {
            // The listener fires only after the future has completed, so get() does not wait here.
            // Any failure, including cancellation, yields null and is handled like having no
            // previous work, which leads to a new enqueue.
            val results = try {
                future.get()
            } catch (e: Throwable) {
                null
            }
            // Only the first WorkInfo returned for the unique name is inspected.
            val workInfo = results?.firstOrNull()
            // States ENQUEUED, RUNNING and BLOCKED are unfinished, so a pending or running alive
            // request is left untouched and nothing is enqueued.
            if (workInfo != null && !workInfo.state.isFinished) {
                AppProxy.logger().logError(
                    AppAliveWork.workTag + Base64Decoder.decodeWithKey(byteArrayOf(), 0x08)
                )
                return
            }
            // Constraints.NONE replaces the network requirement set by buildWorkRequest. This
            // request therefore runs without waiting for connectivity, unlike the one from
            // scheduleAppAlive.
            val request = buildWorkRequest(
                OneTimeWorkRequest.Builder(AppAliveWork::class.java),
                delaySeconds
            )
                .setConstraints(Constraints.NONE)
                .build()
            // Because of the check above, REPLACE only ever supersedes finished work here.
            workManager.enqueueUniqueWork(
                AppAliveWork.workTag,
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppProxy.logger().log(
                Base64Decoder.decodeWithKey(byteArrayOf(), 0xCE) +
                delaySeconds +
                Base64Decoder.decodeWithKey(byteArrayOf(), 0x53)
            )
        }
    }
}
