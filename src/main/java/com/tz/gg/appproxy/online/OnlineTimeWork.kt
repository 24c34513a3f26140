/*
 * Runs as a WorkManager job that fetches the current time from HttpTimeSource and removes registry
 * entries whose test passes for that time. While any entries remain, it re-enqueues itself 30
 * seconds later. schedule enqueues one run under a single unique name, so each call replaces any
 * pending run. If fetching the time fails, the registry is left untouched.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import app.base.component.AppComponentHolder as ComponentHolder
import app.process.util.Logger as Log
import app.security.strings.codec.impl.StringDecoder
import app.time.sync.HttpTimeSource
import app.time.sync.TimeSourceRegistry

class OnlineTimeWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    // Removes the entries that have expired at [now] and reschedules this work while any remain.
    fun expireEntries(now: Long) {
        // Keys are collected first and removed afterwards, so removal stays out of the pass over
        // the keys.
        val expiredEntries = TimeSourceRegistry.registry.keys.filter {
            // A key whose value is null yields null here, which is not true, so that key is kept.
            TimeSourceRegistry.registry[it]?.test(now) == true
        }
        expiredEntries.forEach {
            TimeSourceRegistry.registry.remove(it)
        }
        if (TimeSourceRegistry.registry.isNotEmpty()) {
            schedule(ComponentHolder.baseAppComponent.application(), (30).toLong())
        } else {
            Log.info(uniqueWorkName, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 173))
        }
    }

    override fun doWork(): Result {
        try {
            val now = HttpTimeSource.fetchTime()
            expireEntries(now)
        } catch (e: Exception) {
            Log.error(uniqueWorkName, StringDecoder.decode(byteArrayOf(), 126) + e.printStackTrace())
            // Returning retry leaves rescheduling to WorkManager's backoff, and no entries are
            // removed.
            return Result.retry()
        }
        return Result.Success()
    }

    companion object {
        val uniqueWorkName = StringDecoder.decode(byteArrayOf(), 136)

        fun schedule(context: Context, duration: Long){
            val workRequest = OneTimeWorkRequestBuilder<OnlineTimeWork>()
                .setInitialDelay(duration, TimeUnit.SECONDS)
                .build()
            // REPLACE cancels any pending run and restarts the delay.
            WorkManager.getInstance(context).enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
