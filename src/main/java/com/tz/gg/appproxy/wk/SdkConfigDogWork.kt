/*
 * A watchdog worker that, once AppProxy is initialized, checks three cached configurations and
 * asks the scheduler to refresh any that are missing. It then reports success, prunes finished
 * work records and schedules its own next run. The work runs in a GlobalScope coroutine bridged to
 * WorkManager by a callback-to-future adapter, so the returned future completes when completer.set
 * is called, not when startWork returns.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder
import app.text.codec.TextDecoder
import app.text.format.PrefixDecoder
import app.debug.cache.AppProxy
import app.auth.session.SessionManager
import app.alive.work.WorkScheduler as NetworkWorkScheduler
import app.ad.loader.AdManagerProvider
import app.log.ErrorLogger

class SdkConfigDogWork(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    companion object {
        val configKey = StringDecoder.decode(byteArrayOf(), 35)
        /**
         * logKey is built from configKey, so configKey must stay declared first: companion
         * initializers run top to bottom.
         */
        private val logKey = PrefixDecoder.decode(byteArrayOf(), 151, StringBuilder(), configKey)
    }

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture<Result> { completer ->
        GlobalScope.launch {
            val appProxy = AppProxy.instance
            // When the proxy is not initialized, every check is skipped, but the worker still
            // reports success and reschedules itself.
            if (AppProxy.initialized) {
                // 检查sdk_config缓存是否有有效数据
                val sdkConfigCache = AdManagerProvider.FlowStoreHolder.getInstance().currentSlotList()
                // Only a null slot list triggers the immediate refresh; an empty list counts as
                // present.
                if (sdkConfigCache == null) {
                    getLogger().warn("$configKey${StringDecoder.decode(byteArrayOf(), 67)}")
                    // 立即触发一次
                    NetworkWorkScheduler.scheduleSdkConfigUpdate(0)
                } else {
                    getLogger().info("$configKey${TextDecoder.decode(byteArrayOf(), 127)}")
                }
                val olcfg=SessionManager.getSession();
                if(olcfg==null){
                    NetworkWorkScheduler.scheduleOlCfgUpdate(3)
                    getLogger().info( StringDecoder.decode(byteArrayOf(), 83));
                }
                val sdkMmcCheck=appProxy.getSdkMmc();
                if(sdkMmcCheck==null){
                    NetworkWorkScheduler.scheduleSdkMMC(1)
                    getLogger().info( StringDecoder.decode(byteArrayOf(), 127));
                }
            }
            // Success is set before pruning and rescheduling, so those later steps cannot change
            // the reported result.
            completer.set(Result.success())
            // 清理已结束的任务记录
            WorkManager.getInstance(applicationContext).pruneWork()
            // 执行成功后重新安排自身
            NetworkWorkScheduler.scheduleSdkConfigDog(15)
        }
    }
    private fun getLogger(): ErrorLogger.Logger {
        // A new logger is created from logKey on every call rather than cached.
        return ErrorLogger.create(logKey)
    }



}
