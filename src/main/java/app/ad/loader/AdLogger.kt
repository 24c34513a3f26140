/*
 * Writes ad-loading messages to Android's log: d always logs at debug, while log and register use
 * the instance's fixed level. AMI logs at debug; logger, which getInstance returns, logs at info.
 */
package app.ad.loader

import ad.task.AdTask
import android.util.Log

/**
 * 广告加载的日志通道，按级别输出。
 */
class AdLogger private constructor(private val level: Int) {
    fun d(tag: String, message: String) {
        Log.println(Log.DEBUG, tag, message)
    }

    fun log(tag: String, message: String) {
        Log.println(level, tag, message)
    }

    /** 记下一个开始加载的任务 */
    fun register(task: AdTask) {
        // The task's info name serves as the log tag.
        log(task.getInfo().name, task.toString())
    }

    companion object {
        const val ERROR = Log.ERROR
        const val INFO = Log.INFO

        @JvmField
        val AMI = AdLogger(Log.DEBUG)

        @JvmField
        val logger = AdLogger(Log.INFO)

        @JvmStatic
        fun getInstance(): AdLogger = logger
    }
}
