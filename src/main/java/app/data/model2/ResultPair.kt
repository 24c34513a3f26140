/*
 * Pairs a RetryState with a TimedCounter and compares both parts structurally.
 */
package app.data.model2

import app.text.decode.keyed.impl.KeyedStringDecoder.decodeWithKey
import app.text.finish.core.impl.BuilderFinisher.finishBuilder
import shared.text.StringDecoder.decodeString

class ResultPair(
    val first: RetryState,
    val second: TimedCounter
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is ResultPair && first == other.first && second == other.second)

    /**
     * Both parts have mutable fields, so this value changes whenever either part's counters are
     * updated.
     */
    override fun hashCode(): Int =
        31 * first.hashCode() + second.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeString(byteArrayOf(), 99)).append(first)
            .append(decodeWithKey(byteArrayOf(), 55)).append(second)
        return finishBuilder(byteArrayOf(33), 8, builder)
    }
}
