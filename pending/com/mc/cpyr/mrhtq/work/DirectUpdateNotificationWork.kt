/*
 * A WorkManager worker that logs one debug line, then hands completion to
 * UpdateNotificationAction, whose future carries the work result back to WorkManager.
 */
package com.mc.cpyr.mrhtq.work

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.base.common.util.log.print.LogPrinter
import com.google.common.util.concurrent.ListenableFuture
import com.strings.crypt.codec.util.core.StringCodec

import OooO0OO.o0oo00o.oO0O0OOo

class DirectUpdateNotificationWork(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        LogPrinter.tag(oO0O0OOo.o00OO(byteArrayOf(), 104))
            .d(StringCodec.decode(byteArrayOf(), 88))
        return CallbackToFutureAdapter.getFuture(UpdateNotificationAction)
    }

    companion object {
        /**
         * Runs once when the class is initialized, before any startWork call; the returned value
         * is discarded.
         */
        init {
            oO0O0OOo.o00OO(byteArrayOf(), 217)
        }
    }
}
