package app.data.model2

import app.text.finish.core.impl.BuilderFinisher.finishBuilder
import shared.text.StringDecoder.decodeString

/**
 * Mutable counter with a step and a millisecond timestamp, compared and hashed by all three
 * fields.
 */
class TimedCounter(
    count: Int = 0,
    step: Int = 0,
    timestamp: Long = System.currentTimeMillis()
) {
    var count: Int = count
    var step: Int = step
    var timestamp: Long = timestamp

    override fun equals(other: Any?): Boolean =
        this === other || (other is TimedCounter &&
                count == other.count && step == other.step && timestamp == other.timestamp)

    /**
     * For count 1 and step 2, the prefix is (1*31+2)*31 = 1023, to which timestamp.hashCode() is
     * added.
     */
    override fun hashCode(): Int =
        ((((count * 31 + step) * 31) + timestamp.hashCode()))

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeString(byteArrayOf(), 134)).append(count)
            .append(decodeString(byteArrayOf(), 209)).append(step)
            .append(decodeString(byteArrayOf(), 24)).append(timestamp)
        return finishBuilder(byteArrayOf(72), 97, builder)
    }
}
