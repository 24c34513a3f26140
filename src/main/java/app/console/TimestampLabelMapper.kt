/*
 * RxJava Function that turns an entry timestamp into the label, a decoded separator, the interval
 * and a decoded suffix. The suffix depends on whether the entry lies within lastTime seconds of
 * now.
 */
package app.console

import app.text.builder.StringBuilders
import app.text.cipher.Base64Decoder
import core.strings.StringDecryptor
import io.reactivex.rxjava3.functions.Function

class TimestampLabelMapper(
    private val lastTime: Long,
    private val label: String
): Function<Long, String> {

    override fun apply(entryTime: Long): String {
        val suffix = if (lastTime > 0) {
            val now = System.currentTimeMillis()
            // Elapsed seconds are counted in either direction. With lastTime 60, an entry 30 s old
            // picks the first suffix and one 90 s old the second. A lastTime of zero or less
            // always gives the second.
            if (Math.abs(now - entryTime) / 1000 < lastTime) {
                StringDecryptor.decode(byteArrayOf(18), 92)
            } else {
                StringDecryptor.decode(byteArrayOf(55), 110)
            }
        } else {
            StringDecryptor.decode(byteArrayOf(55), 110)
        }

        // A lastTime of -1 shows a decoded placeholder instead of the number.
        val intervalStr = if (lastTime == -1L) Base64Decoder.decodeWithKey(byteArrayOf(), 14)
        else lastTime.toString()

        val builder = StringBuilder()
        builder.append(label)
        StringBuilders.appendDecoded(byteArrayOf(), 216, builder, intervalStr)
        return StringBuilders.appendDecodedAndBuild(byteArrayOf(), 140, builder, suffix)
    }
}
