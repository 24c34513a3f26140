/*
 * Checks whether a host is reachable by opening a TCP socket to port 80 on a background coroutine,
 * then records the result in UpdateWorkScheduler.updateEnabled. The future from startWork is
 * completed from inside that coroutine, with retry on both paths. After completing it, the worker
 * asks UpdateWorkScheduler to schedule again: after 1500 ms when the probe throws, or after
 * TimeConverter.toMillis(60) when it succeeds.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.common.util.update.UpdateWorkScheduler
import com.base.util.time.convert.TimeConverter
import com.google.common.util.concurrent.ListenableFuture
import com.lib.base.util.log.core.ErrorLogger
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        private fun getLogger() = ErrorLogger.getLogger(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 110))
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    // soTimeout limits only blocking reads; the no-timeout connect below waits as
                    // long as the operating system's own connect timeout allows.
                    socket.soTimeout = 5000 // 5 seconds

                    // Connectivity probe on port 80
                    socket.connect(
                        InetSocketAddress(
                            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(
                                byteArrayOf(113, 116, 50, 113, 104, 79, 97, 72, 55, 111, 114, 47, 48, 98, 76, 100, 115, 65, 61, 61, 10),
                                221
                            ),
                            80
                        )
                    )
                    // connect either returns with the socket connected or throws, so reachable is
                    // true whenever this line runs and every failure lands in the catch.
                    val reachable = socket.isConnected

                    socket.close()

                    getLogger().info(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 124) + reachable)
                    UpdateWorkScheduler.updateEnabled = reachable
                } catch (e: Exception) {
                    getLogger().error(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 48))
                    // Any exception, such as an unresolvable host or a refused connection,
                    // disables updates and reschedules much sooner than the success path does.
                    UpdateWorkScheduler.updateEnabled = false
                    completer.set(Result.retry())
                    UpdateWorkScheduler.schedule(1500L)
                    return@launch
                }
                completer.set(Result.retry())
                UpdateWorkScheduler.schedule(TimeConverter.toMillis(60))
            }

            // This lambda's return value is only the debug label of the future; the result is set
            // solely by completer.set inside the coroutine.
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 121)
        }
    }
}
