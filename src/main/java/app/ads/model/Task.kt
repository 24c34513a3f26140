/*
 * Pairs a name with a suspending block that returns Boolean, and carries a mutable state. Equality
 * and hashing read only name and block.
 */
package app.ads.model

import app.text.cipher.StringDecoder
import app.text.format.ByteTextBuilder
import strings.codec.TextDecoder

/**
 * 带名称和挂起任务块的数据模型。
 */
class Task(
    val name: String,
    val block: suspend () -> Boolean
) {
    /**
     * Starts at 1 and is left out of equals and hashCode, so changing it never moves a Task stored
     * in a set or map.
     */
    var state = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false

        if (name != other.name) return false
        // Blocks compare by their own equals, so two tasks with the same name but separate lambda
        // instances are unequal unless those objects report equality.
        if (block != other.block) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + block.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 7))
            .append(name)
            .append(TextDecoder.decode(byteArrayOf(), 203))
            .append(block)
        return ByteTextBuilder.complete(byteArrayOf(-122), 175, builder)
    }
}
