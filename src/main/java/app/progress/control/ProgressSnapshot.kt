/*
 * Carries the minimum, maximum, formatted label and unit of one progress update, serialized to
 * JSON for posting. Equality and hashing compare only these four fields and ignore state inherited
 * from Timestamped. toString joins the fields with decoded separator strings.
 */
package app.progress.control

import app.json.Timestamped
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import lib.text.StringDecoder

internal class ProgressSnapshot(
    var minValue: String?,
    var maxValue: String?,
    var label: String?,
    var unit: Int?
) : Timestamped() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressSnapshot) return false

        // Fields are compared in declaration order; the first mismatch returns false.
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        if (label != other.label) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31 multiplier per field; a null field contributes 0.
        var result = minValue?.hashCode() ?: 0
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 144)).append(minValue)
            .append(Base64Decoder.decode(byteArrayOf(), 158)).append(maxValue)
            .append(StringDecoder.decode(byteArrayOf(), 31))
            .append(label)
            .append(Base64Decoder.decode(byteArrayOf(), 232)).append(unit)
        // The built text goes through appendDecoded, whose result is returned as is.
        return StringBuilderDecoder.appendDecoded(byteArrayOf(-95), 136, builder)
    }
}
