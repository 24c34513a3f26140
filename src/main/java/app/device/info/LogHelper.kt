/*
 * Routes every log call through one shared logger, joining the two string arguments with a space
 * before writing at info or error level.
 */
package app.device.info

import TelreVex.strings.StringDecoder
import app.common.logging.api.base.output.ErrorLogger

// 日志记录类
object LogHelper {
    val analytics = ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 201))

    // 以信息级别记录事件
    fun logEvent(event: String, tag: String) {
        analytics.info("$event $tag")
    }

    fun logInfo(tag: String, message: String) {
        analytics.info("$tag $message")
    }

    // 以错误级别记录事件
    fun logFailure(event: String, tag: String) {
        analytics.error("$event $tag")
    }
}
