/*
 * Runs a shared refresh task on every activity resume, and copies xlog files into a logs folder
 * under external cache when an activity is destroyed and AppProxy reports no started activity. The
 * copy is throttled by a RateLimiter and runs in a GlobalScope coroutine on Dispatchers.IO. In
 * that coroutine the appender is flushed synchronously, then closed and the files copied while
 * VLog.IMPL_LOCK's write lock is held, and the elapsed time is logged on every path.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth.session.PeriodicRefreshTask
import app.debug.cache.AppProxy
import app.text.cipher.ResourceStrings
import TelreVex.strings.StringDecoder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.base.log.LogFileFilter
import app.base.log.VLog
import app.core.di.AppComponentHolder as CacheViewModel
import core.feature.scene.limit.RateLimiter
import okio.buffer
import okio.sink
import okio.source

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * One instance serves all activities, so its run() is called on each resume of any activity.
     */
    val resumeTask = PeriodicRefreshTask()
    val destroyTask = DelayedLogDump()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The count is read at destroy time; only exactly zero triggers the dump, so destroying
        // one activity while another is still started does nothing.
        val startedCount = AppProxy.instance.startedCount.get()
        if (startedCount == 0) {
            // no started activity left: dump the logs
            destroyTask.run()
        }
    }

    class DelayedLogDump : Runnable {
        val throttle = RateLimiter()
        override fun run() {
            // When acquire with 60 * 1000 = 60000 returns -1 this dump is dropped, and nothing
            // reschedules it.
            if (throttle.acquire(60 * 1000) == -1L) {
                return
            }
            with(GlobalScope) {
                // Coroutine is not tied to any activity, so run() returns at once and the copy
                // outlives the destroyed activity.
                launch(Dispatchers.IO) {
                    val tag = StringDecoder.decode(byteArrayOf(), 32)
                    val start = System.currentTimeMillis()
                    val appContext = CacheViewModel.baseAppComponent.context
                    val logDir = File(appContext.filesDir, "")
                    val destLogDir = appContext.externalCacheDir.let {
                        File(File(it, "logs"), "")
                    }
                    if (!destLogDir.exists()) {
                        // The mkdirs result is ignored; the next check re-tests existence and
                        // type, so a failed create or a plain file at that path goes to the error
                        // branch.
                        destLogDir.mkdirs()
                    }
                    if (destLogDir.exists() && destLogDir.isDirectory) {
                        // Synchronous flush first so buffered entries reach disk before the files
                        // are listed and copied.
                        Log.appenderFlushSync(true)
                        val logFiles = logDir.listFiles(LogFileFilter.instance)
                        // A null listing or an empty one skips locking and copying, but the
                        // elapsed time below is still logged.
                        if (logFiles != null && logFiles.isNotEmpty()) {
                            val callbackLock = VLog.IMPL_LOCK.writeLock()
                            callbackLock.lock()
                            try {
                                Log.appenderClose()
                                try {
                                    // copy log files that are missing or newer than the dumped copy
                                    logFiles.forEach {
                                        val destLog = File(destLogDir, it.name)
                                        // Copies when the destination is missing or older, e.g.
                                        // source modified at 2000 and copy at 1000 is recopied,
                                        // while equal times are skipped.
                                        if ((destLog.exists().not()) || (destLog.lastModified() < it.lastModified())) {
                                            try {
                                                // use closes both streams even on failure; an
                                                // IOException is printed and the loop moves on to
                                                // the next file.
                                                it.source().buffer().use { source ->
                                                    destLog.sink().buffer().use { sink ->
                                                        sink.writeAll(source)
                                                        sink.flush()
                                                    }
                                                }
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } finally {
                                    // Runs in finally, so it fires even if copying throws, still
                                    // under the write lock; a null callback is skipped.
                                    VLog.flushCallback?.run()
                                }
                            } finally {
                                callbackLock.unlock()
                            }
                        }
                    } else {
                        this@with.run {
                            println("Dump xlog error. 'd' dir not found")
                        }
                    }
                    // Measured on every path, including the error branch and the no-files case.
                    val spend = System.currentTimeMillis() - start
                    VLog.logger(ResourceStrings.decode(byteArrayOf(), 145)).info("[$tag${StringDecoder.decode(byteArrayOf(), 151)}${spend}${StringDecoder.decode(byteArrayOf(), 0)}")
                }
            }
        }
    }
}
