/*
 * Tests whether a millisecond timestamp lies more than threshold seconds from the current clock,
 * in either direction, and logs the threshold and elapsed seconds before answering.
 */
package app.lock.battery.events

import app.text.cipher.xor.codec.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs
import util.text.TextCodec

class ElapsedTimeChecker<T, R>(@JvmField val threshold: Long) : Function<Long, Boolean> {
    override fun apply(times: Long): Boolean {
        // The absolute difference means future timestamps count too, and integer division
        // truncates, so 2,999 ms becomes 2 s.
        val elapsed = abs(System.currentTimeMillis() - times) / 1_000
        val logger = AppServices.logger()
        val prefix = byteArrayOf()
        for (i in 11 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (16 xor prefix[0].toInt()).toByte()
        logger.log("${String(prefix, Charsets.UTF_8)}${TextCodec.decode(byteArrayOf(), 190)}$threshold${StringDecoder.decode(byteArrayOf(), 157)}$elapsed]")
        // The comparison is strict: elapsed equal to threshold gives false.
        return elapsed > threshold
    }
}
