/*
 * Enqueues a one-time NetworkUpdate WorkManager job under a fixed unique name, with an optional
 * delay, using the application Context from AppComponentHolder. Scheduling again replaces any
 * pending job under that name, so only the latest request's delay applies.
 */
package app.core.common.util.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.lib.kit.di.holder.AppComponentHolder
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import shared.crypto.StringDecryptor

/**
 * 负责调度 NetworkUpdate 后台任务。
 */
object UpdateWorkScheduler {
    /**
     * 标志位，默认为 true。
     */
    @JvmField
    @Volatile
    var updateEnabled: Boolean = true

    /**
     * 从 baseAppComponent 取得 Context。
     * @return 应用程序的 Context 对象。
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    /**
     * 将 NetworkUpdate 任务加入队列。
     * @param delay 大于 0 时作为调度前的延迟（秒）。
     */
    @JvmStatic
    fun schedule(delay: Long) {
        // 构建任务请求，delay 大于 0 时设置初始延迟。
        var builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A zero or negative delay sets no initial delay, so the work may run as soon as its
        // constraints allow; for example, schedule(30) waits about 30 seconds.
        if (delay > 0L) {
            builder = builder.setInitialDelay(delay, TimeUnit.SECONDS)
        }

        val updateTag = StringDecryptor.decrypt(byteArrayOf(), 252)
        builder.addTag(updateTag)
        val workRequest = builder.build()

        // 获取 WorkManager 实例并将任务加入队列，
        // 如果已存在同名的任务，则替换它。
        val manager = WorkManager.getInstance(context)
        val queueName = Base64Decoder.decodeWithKey(byteArrayOf(), 241)
        // REPLACE cancels an existing unfinished job with this name before the new one is
        // enqueued.
        manager.enqueueUniqueWork(
            queueName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
