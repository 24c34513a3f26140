/*
 * Runs a WorkManager job that keeps a daily counter under aliveKey in Cache and then reschedules
 * itself. startWork hands CompleterTask to CallbackToFutureAdapter. CompleterTask launches an IO
 * coroutine that reads the record, raises or resets the count, and sends a message through
 * EventDispatcher. It then resolves the future with success and asks scheduleAppAlive for the next
 * run at 01:00:01 tomorrow. The companion's workTag and aliveKey are shared by every run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.data.local.alive.store.Cache
import app.base.data.local.util.log.Logging
import app.debug.cache.EventDispatcher
import app.alive.work.WorkScheduler.formatDateTime
import app.alive.work.WorkScheduler.scheduleAppAlive
import app.text.cipher.codec.bytes.ResourceStrings
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import shared.strings.StringDecryptor
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppAliveWork(cx: Context, params: WorkerParameters) : ListenableWorker(cx, params) {
    /**
     * A single object shared by every worker instance, so all runs read and write the same Cache
     * record.
     */
    private object CompleterTask : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringDecryptor.decrypt(byteArrayOf(), 141))
                val cache = Cache
                var record = cache.getRecord(aliveKey)
                val now = Calendar.getInstance()
                // A missing record or a count of zero both take the else branch and restart the
                // count at 1.
                if (record != null && record.count != 0) {
                    val timeSpan = Calendar.getInstance().also { it.timeInMillis = record.timeMillis }
                    // The threshold is 01:00:01 on the day after the record's time. For example, a
                    // record stamped 23:30 allows the next increment only after 01:00:01 the
                    // following morning.
                    val at0100 = Calendar.getInstance().also {
                        it.timeInMillis = record.timeMillis
                        it.add(Calendar.DATE, 1)
                        it.set(Calendar.HOUR_OF_DAY, 1)
                        it.set(Calendar.MINUTE, 0)
                        it.set(Calendar.SECOND, 1)
                        it.set(Calendar.MILLISECOND, 0)
                    }
                    logger.debug("${formatDateTime(timeSpan)}${StringDecryptor.decrypt(byteArrayOf(), 151)}${formatDateTime(at0100)}${ResourceStrings.decode(byteArrayOf(), 53)}${formatDateTime(now)}")
                    // Before that threshold the count stays unchanged, so a second run on the same
                    // night only logs a warning.
                    if (now.after(at0100)) {
                        logger.info("${ResourceStrings.decode(byteArrayOf(), 225)}${record.count}${ResourceStrings.decode(byteArrayOf(), 98)}${record.count + 1})")
                        EventDispatcher.instance.onMessage(StringDecryptor.decrypt(byteArrayOf(), 239))
                        cache.saveCount(aliveKey, record.count + 1)
                    } else {
                        logger.warn("${ResourceStrings.decode(byteArrayOf(), 169)}${record.count})")
                    }
                } else {
                    logger.info("${ResourceStrings.decode(byteArrayOf(), 125)}${record?.count})")
                    EventDispatcher.instance.onMessage(StringDecryptor.decrypt(byteArrayOf(), 205))
                    cache.saveCount(aliveKey, 1)
                }
                // The future is resolved as success before the next run is scheduled, so
                // WorkManager already sees the work as finished while the code below runs.
                completer.set(Result.success())
                // The next run is 01:00:01 on the day after now, not the same night. Run at 00:30,
                // the delay is about 24.5 hours.
                val at0100 = Calendar.getInstance().also {
                    it.set(
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH),
                        1,
                        0,
                        1
                    )
                    it.add(Calendar.DATE, 1)
                }
                // Measured against the clock after the cache work. At 22:00:00 it is 3h 0m 1s,
                // passed below as 10801 seconds; the log splits it into hours, minutes and
                // seconds.
                val delayMs = at0100.timeInMillis - System.currentTimeMillis()
                logger.info(
                    "${ResourceStrings.decode(byteArrayOf(), 45)}${formatDateTime(at0100)}${ResourceStrings.decode(byteArrayOf(), 151)}${
                        TimeUnit.MILLISECONDS.toHours(delayMs)
                    }:${TimeUnit.MILLISECONDS.toMinutes(delayMs) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            delayMs
                        )
                    )}:${delayMs / 1000 - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            delayMs
                        )
                    )})")
                scheduleAppAlive(delayMs / 1000)
            }
            // The returned tag serves only as the future's debug label.
            return workTag
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(CompleterTask)
    }

    companion object {
        val workTag: String
        val aliveKey: String

        // Both values are stored as XOR-chained bytes and decoded when the class loads.
        init {
            workTag = StringDecryptor.decrypt(byteArrayOf(), 68)
            aliveKey = StringDecryptor.decrypt(byteArrayOf(), 136)
        }

        /**
         * A getter, so Logging.logger is called again on each use.
         */
        private val logger: Logging.ErrorLogger
            get() = Logging.logger(workTag)
    }
}
