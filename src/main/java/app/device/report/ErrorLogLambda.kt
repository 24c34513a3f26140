package app.device.report

import app.base.util.log.ErrorLogger
import telrevex.decoder.StringDecoder

/**
 * 打印异常堆栈并记录错误日志的回调。
 */
internal val ErrorLogLambda: (Throwable) -> Unit = { throwable ->
    val tag = StringDecoder.decode(byteArrayOf(), 13)
    throwable.printStackTrace()
    ErrorLogger.error(tag, Unit.toString())
}
