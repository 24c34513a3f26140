/*
 * Immutable pair of Ints with value equality on both parts, a matching hash and a labelled text
 * form.
 */
package app.plugin.bridge

import app.text.builder.ByteTextBuilder
import app.text.codec.ResourceStrings.StringDecoder.Base64Decoder

class IntPair(val first: Int, val second: Int) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is IntPair) {
                if (this.first == other.first && this.second == other.second) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For (2, 3) this gives 2*31+3 = 65. The pairs (0, 31) and (1, 0) both hash to 31, and
        // equals still tells them apart.
        return (this.first * 31) + this.second
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 17)).append(this.first)
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 186)).append(this.second)
        return ByteTextBuilder.StringBuilderDecoder.seal(byteArrayOf(-29), 202, builder)
    }
}
