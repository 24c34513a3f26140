package app.lock.battery.events

import app.text.cipher.Base64Decoder
import text.cipher.StringDecoder

class ElapsedTimeChecker2(@JvmField val thresholdSeconds: Long) :
    o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oooOO0Oo<Long, Boolean> {
    override fun apply(lastTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()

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
