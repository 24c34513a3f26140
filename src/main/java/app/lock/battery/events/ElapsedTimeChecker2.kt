/*
 * RxJava Function that reports whether more than thresholdSeconds whole seconds separate the
 * current wall-clock time from a given millisecond timestamp, logging both numbers through a
 * session created on each call.
 */
package app.lock.battery.events

import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.functions.Function
import text.cipher.StringDecoder

class ElapsedTimeChecker2(@JvmField val thresholdSeconds: Long) :
    Function<Long, Boolean> {
    override fun apply(lastTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()

        // abs makes a timestamp in the future count the same as one in the past; integer division
        // truncates, so 1999 ms gives 1 second, which passes a threshold of 0 but not 1.
        val elapsedSeconds = Math.abs(currentTime - lastTime) / 1000

        val _stringLogger = SessionFactory.createSecondarySession()
        // 逐字节异或还原日志前缀
        val bytes = byteArrayOf()
        for (i in 9 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (116 xor bytes[0].toInt()).toByte()
        _stringLogger.log(
            String(bytes, Charsets.UTF_8) +
                    StringDecoder.decode(byteArrayOf(), 102) + thresholdSeconds +
                    Base64Decoder.decodeWithKey(byteArrayOf(), 80) + elapsedSeconds + ']'
        )

        // 只有当距离上次记录的时间超过指定的秒数时，才返回 true
        return elapsedSeconds > thresholdSeconds
    }
}
