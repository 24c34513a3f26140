/*
 * Holds a name and a value with an optional list of Task objects. Equality and hashing use all
 * three properties, so instances with equal name, value and items compare equal and hash alike.
 */
package app.ads.model

import app.text.cipher.StringDecoder
import app.text.format.ByteTextBuilder
import strings.codec.TextDecoder

/**
 * 带名称、值和任务列表的数据模型。
 */
class Section(
    val name: String,
    val value: String,
    val items: List<Task>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (name != other.name) return false
        if (value != other.value) return false
        // Items use List equality, which compares elements pairwise through Task.equals. A null
        // list equals only another null list.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves decoded label text with name, value and items, then passes the builder to
     * ByteTextBuilder.finish for the final String.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 10)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 226))
            .append(value)
            .append(StringDecoder.decode(byteArrayOf(), 192)).append(items)
        return ByteTextBuilder.finish(byteArrayOf(), 202, builder)
    }
}
