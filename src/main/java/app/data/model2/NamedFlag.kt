/*
 * Holds a name with a mutable index and enabled flag, compared and hashed by all three values.
 */
package app.data.model2

import app.text.decode.keyed.impl.KeyedStringDecoder.decodeWithKey
import app.text.finish.core.impl.BuilderFinisher.completeBuilder

class NamedFlag(
    index: Int = 0,
    val name: String,
    enabled: Boolean = false
) {
    var index: Int = index
    var enabled: Boolean = enabled

    override fun equals(other: Any?): Boolean =
        this === other || (other is NamedFlag && index == other.index && name == other.name && enabled == other.enabled)

    /**
     * For index 1, name "a" (hash 97) and enabled true, the result is (31+97)*31+1 = 3969. Because
     * index and enabled are vars, changing them after insertion into a hash collection changes
     * this value.
     */
    override fun hashCode(): Int =
        (((index * 31 + name.hashCode()) * 31) + (if (enabled) 1 else 0))

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeWithKey(byteArrayOf(), 58)).append(index)
            .append(decodeWithKey(byteArrayOf(), 151)).append(name)
            .append(decodeWithKey(byteArrayOf(), 34)).append(enabled)
        return completeBuilder(byteArrayOf(), 35, builder)
    }
}
