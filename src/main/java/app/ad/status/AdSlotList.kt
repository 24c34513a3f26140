/*
 * Wraps a list of ad slots and finds a slot by one chosen field.
 */
package app.ad.status

import app.core.text.codec.resource.ResourceStrings
import TelreVex.text.StringDecoder

/**
 * 广告位索引类
 */
data class AdSlotList(val slots: List<AdSlot>) {
    /**
     * 根据名称、类型或格式查找广告位
     *
     * @param value 广告位的名称、类型或格式
     * @param flag 查找标志，1表示按类型查找，2表示按格式查找，默认按名称查找
     * @return 查找到的广告位，如果不存在则返回null
     */
    fun findSlot(value: String, flag: Int): AdSlot? {
        // Returns the first match in list order, or null for an empty list or no match; any flag
        // other than 1 or 2, such as 0, compares names.
        return slots.find {
            when (flag) {
                1 -> it.type
                2 -> it.format
                else -> it.name
            } == value
        }
    }

    /**
     * 检查广告位的类型是否与预设类型一致
     */
    fun containsSlot(slot: AdSlot?): Boolean {
        // Only the given slot's type is checked; the list's own slots are not consulted.
        return slot?.type == ResourceStrings.decode(byteArrayOf(), 29)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 106) + slots + ")"
    }

}
