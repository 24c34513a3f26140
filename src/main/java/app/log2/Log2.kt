package app.log2

import app.core.log.ErrorLogger
import app.text.cipher.Base64Decoder

/**
 * 一个以 Logger 为输出的 Log 工具类
 */
object Log2 {
    private val sink = ErrorLogger.getLogger(Base64Decoder.decode(byteArrayOf(), 156))

    /**
     * 以 sink 为输出源的 log
     */
    fun log(tag: String, message: String) {
        sink.log("$tag $message")
    }
}
