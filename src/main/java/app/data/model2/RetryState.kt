package app.data.model2

import app.text.decode.keyed.impl.KeyedStringDecoder.decodeWithKey
import app.text.finish.core.impl.BuilderFinisher.finishBuilder
import shared.text.StringDecoder.decodeString
import java.util.Date

/**
 * Tracks retry progress from a start time, with an attempt limit and mutable attempt, delay and
 * backoff values, compared and hashed field by field.
 */
class RetryState(
    val startTime: Long = Date().time,
    val maxAttempts: Int = 50,
    attempts: Int = 0,
    delay: Int = 0,
    backoff: Int = 0,
) {
    var attempts: Int = attempts
    var delay: Int = delay
    var backoff: Int = backoff

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryState) return false

        // Checks run in declaration order and stop at the first differing field.
        if (startTime != other.startTime) return false
        if (maxAttempts != other.maxAttempts) return false
        if (attempts != other.attempts) return false
        if (delay != other.delay) return false
        if (backoff != other.backoff) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the upper and lower 32 bits together, so the full timestamp
        // contributes to the result.
        var result = startTime.hashCode()
        result = 31 * result + maxAttempts
        result = 31 * result + attempts
        result = 31 * result + delay
        result = 31 * result + backoff
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeWithKey(byteArrayOf(), 147)).append(startTime)
            .append(decodeString(byteArrayOf(), 86)).append(maxAttempts)
            .append(decodeWithKey(byteArrayOf(), 252)).append(attempts)
            .append(decodeWithKey(byteArrayOf(), 107)).append(delay)
            .append(decodeString(byteArrayOf(), 116)).append(backoff)
        return finishBuilder(byteArrayOf(-55), 224, builder)
    }
}
