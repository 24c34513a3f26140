package app.data.model2

import app.text.decode.keyed.impl.KeyedStringDecoder.decodeWithKey
import app.text.finish.core.impl.BuilderFinisher.finishBuilder
import shared.text.StringDecoder.decodeString

/**
 * Key-value tag with an optional integer value, a boolean flag and optional extra text, all
 * mutable.
 */
class Tag(
    var key: String?,
    value: Int? = 0,
    flag: Boolean = false,
    extra: String? = null
) {
    var value: Int? = value
    var flag: Boolean = flag
    var extra: String? = extra

    override fun equals(other: Any?): Boolean =
        this === other || (other is Tag && key == other.key && value == other.value && flag == other.flag && extra == other.extra)

    /**
     * A null key, value or extra counts as 0; for key, value and extra all null with flag true the
     * result is ((0*31+0)*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int =
        ((((key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)) * 31 + (if (flag) 1 else 0)) * 31) + (extra?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeWithKey(byteArrayOf(), 157)).append(key)
            .append(decodeWithKey(byteArrayOf(), 212)).append(value)
            .append(decodeString(byteArrayOf(), 129)).append(flag)
            .append(decodeWithKey(byteArrayOf(), 149)).append(extra)
        return finishBuilder(byteArrayOf(86), 127, builder)
    }
}
