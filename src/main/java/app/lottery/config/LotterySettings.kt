/*
 * Holds a spin count and an enabled flag on top of Timestamped, compared by value.
 */
package app.lottery.config

import app.json.Timestamped
import app.text.cipher.StringBuilderDecoder

class LotterySettings(
    var spinCount: Int = 50,
    var enabled: Boolean = true
) : Timestamped() {

    /**
     * Runs the parent's refresh first, then restores spinCount to 50; enabled is kept.
     */
    override fun refresh() {
        super.refresh()
        spinCount = 50
    }

    /**
     * Only spinCount and enabled take part in equality and hashing, not inherited state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LotterySettings &&
                spinCount == other.spinCount &&
                enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = spinCount
        // For example, spinCount 50 and enabled true give 31 * 50 + 1 = 1551.
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 107))
            .append(spinCount)
            .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 6))
            .append(enabled)
        return StringBuilderDecoder.build(byteArrayOf(), 128, builder)
    }
}
