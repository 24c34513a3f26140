/*
 * Declares an ARouter provider contract for downloading by URL, plus a value type that pairs a
 * task id with its URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description: 下载器
 */
interface IDownloader : IProvider {
    /**
     * 下载
     *
     * @param url 下载地址
     */
    fun download(url: String)

    /**
     * 下载任务
     *
     * @property taskId 任务id
     * @property url 下载地址
     */
    class DownloadTask(val taskId: Int, val url: String) {
        // Two tasks are equal only when both taskId and url match, which keeps equality consistent
        // with hashCode.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadTask) return false

            if (taskId != other.taskId) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = taskId
            // This uses the usual multiplier of 31: for example, taskId 2 gives 62 plus the url's
            // hash.
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                    .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 178)).append(taskId)
                    .append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 250)).append(url)
            // The label strings and the final formatting come from helper calls, so those calls
            // decide the exact output text.
            return oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO0O0OOO(byteArrayOf(56), 17, builder)
        }
    }
}
