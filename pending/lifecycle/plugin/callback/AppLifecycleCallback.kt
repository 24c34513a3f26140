/*
 * Registers an activity lifecycle tracker and installs two listeners on PluginHost when the
 * application is created. Both listeners first check AppProxy.isStarted(); if it is true, they
 * only log and do nothing else. Otherwise SyncStateListener either obtains the SyncReceiver
 * instance or, on false, cancels queued TaskScheduler work and requests an update when locked.
 * StatusReportListener, on false, reports an event and asks SyncReceiver to sync state. Its
 * priority is one below AppStartCallback's, and every other hook is empty.
 */
package lifecycle.plugin.callback

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.text.cipher.Base64Decoder
import common.framework.core.lifecycle.ActivityLifecycleTracker
import app.lock.battery.events.LockStateChecker
import app.lock.battery.events.SyncReceiver
import app.feedback.queue.TaskScheduler
import app.plugin.bridge.PluginHost
import app.listener.FlagListener
import app.listener.ValueListener
import app.debug.cache.AppProxy
import common.framework.core.proxy.EventReporter
import common.log.api.internal.print.util.Logger
import extras.data.collection.maps.ArrayUtils
import util.strings.StringDecoder

internal class AppLifecycleCallback : IAppCallback {
    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        PluginHost.instance().handler = StatusReportListener()
        PluginHost.instance().loader = SyncStateListener()
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, lifecycly: Int) {
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE - 1
    }

    class SyncStateListener : ValueListener {
        override fun onResult(value: Boolean) {
            if (AppProxy.isStarted()) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 123), Base64Decoder.decode(byteArrayOf(), 182))
            } else if (value) {
                SyncReceiver.instance()
            } else {
                // Locking on the TaskScheduler object makes removing message 1, snapshotting and
                // clearing pendingTasks, and marking the drained tasks a single step. The list is
                // copied first, so clearing it does not affect the loop.
                synchronized(TaskScheduler) {
                    TaskScheduler.handler.removeMessages(1)
                    val tasks = TaskScheduler.pendingTasks.toList()
                    TaskScheduler.pendingTasks.clear()
                    for (task in tasks) {
                        // The safe call skips null entries; every other drained task gets state 3.
                        task?.state = 3
                    }
                }
                if (LockStateChecker.isLocked()) {
                    SyncReceiver.instance().requestUpdate()
                }
            }
        }
    }

    class StatusReportListener : FlagListener {
        override fun onChanged(flag: Boolean) {
            if (AppProxy.isStarted()) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 188))
            } else if (!flag) {
                // Decodes the inline bytes in place, from the last one back to the first
                val bytes = byteArrayOf()
                var index = 13
                // Walking downward means bytes[previous] is still unchanged when it is read, so
                // each result byte is the XOR of two original neighbours. Index 0 is handled
                // separately after the loop.
                while (index >= 1) {
                    val previous = index - 1
                    bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                bytes[0] = (24 xor bytes[0].toInt()).toByte()
                val decoded = String(bytes, Charsets.UTF_8)
                val pairFirst = Base64Decoder.decode(byteArrayOf(), 78)
                val pairSecond = Base64Decoder.decode(byteArrayOf(), 178)
                EventReporter.report(decoded, ArrayUtils.toMap(Pair(pairFirst, pairSecond)))
                SyncReceiver.instance().syncState()
            }
        }
    }
}
