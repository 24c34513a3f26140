package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.core.log.error.tracking.ErrorLog
import app.debug.cache.AppProxy
import app.alive.work.WorkScheduler
import app.text.cipher.strings.general.StringDecoder
import codec.text.TextDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o00O0O0O.callback.o0ooo
import o0O0ooO0.o0o000O0.oO0O0o00.oOO00o0
import o0O0ooO0.o0o000O0.oO0O0o00.o000O0
import oo0Oo0OO.oO0O0o00.oO0O0o00.o000O0.OooOoO
import kotlin.math.roundToLong

class SdkMMCWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    override fun startWork() =
        OooOoO.o00OO0o(WorkRunner)

    private object WorkRunner : oOO00o0<Result> {
        override fun oO0O0o00(listener: o000O0<Result>): Job {
            return o0ooo.o0o000O0.launch {
                val logger =
                    ErrorLog.create(StringDecoder.decodeWithKey(byteArrayOf(), 218))
                logger.log(StringDecoder.decodeWithKey(byteArrayOf(), 132))
                if (AppProxy.initialized) {
                    AppProxy.config.refresh()
                }
                listener.oO0O0o00(Result.OooOoO())
                // Schedule the next run after a slightly randomized delay
                WorkScheduler.scheduleSdkMMC((Math.random() * 14).roundToLong() + 1800L)
            }
        }
    }

    companion object {
        init {
            StringDecoder.decodeWithKey(byteArrayOf(), 18)
            TextDecoder.decode(byteArrayOf(), 24)
        }
    }
}
