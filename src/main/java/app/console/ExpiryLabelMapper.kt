/*
 * Turns a creation time in milliseconds into label text: the label, then expiry (or a fixed text
 * when expiry is -1), then one of two texts chosen by whether that time lies within expiry seconds
 * of now.
 */
package app.console

import com.toolkit.format.codec.DecodedAppender
import com.toolkit.strings.codec.runtime.ResourceStrings
import io.reactivex.rxjava3.functions.Function
import o0O0ooO0.oOoOo0oo.oO0O0o00
import kotlin.math.abs

class ExpiryLabelMapper(
    val expiry: Long,
    val label: String,
) : Function<Long, String> {
    override fun apply(t: Long): String {
        val now = System.currentTimeMillis()
        val createdAt = t
        // Example: with expiry 60 and a time 30000 ms ago, 30 < 60, so it counts as within; an
        // expiry of 0 or below never counts as within.
        val withinExpiry = (expiry > 0) && abs(now - createdAt) / 1000 < expiry
        val expiryText = if (expiry != -1L) expiry.toString() else oO0O0o00.oo00Oo00(byteArrayOf(), 172)
        val builder = StringBuilder()
        builder.append(label)
        DecodedAppender.appendDecoded(byteArrayOf(), 169, builder, expiryText)
        return DecodedAppender.appendDecodedToString(
            byteArrayOf(),
            247,
            builder,
            if (withinExpiry) {
                oO0O0o00.oo00Oo00(byteArrayOf(), 43)
            } else {
                ResourceStrings.decode(byteArrayOf(), 222)
            },
        )
    }
}
