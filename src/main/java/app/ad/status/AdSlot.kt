/*
 * Value type that identifies an ad slot by its name, type and format.
 */
package app.ad.status

import app.core.text.codec.resource.ResourceStrings
import TelreVex.text.StringDecoder

/**
 * 广告位信息类
 *
 * @property type 广告类型
 * @property name 广告名称
 */
data class AdSlot(val name: String, val type: String, val format: String) {
    /**
     * Two slots are equal only when name, type and format all match as strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlot) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals uses, as (31*h(name) + h(type)) * 31 +
        // h(format), so slots that compare equal always get the same hash.
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        return ResourceStrings.decode(byteArrayOf(), 40) + name +
            ResourceStrings.decode(byteArrayOf(), 160) + type +
            StringDecoder.decode(byteArrayOf(), 93) + format + ')'
    }
}
