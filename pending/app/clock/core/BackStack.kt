package app.clock.core

import java.util.Stack
import nav.callback.StackCallback
import common.strings.StringDecoder
import app.text.strings.ResourceStrings
import app.text.builder.ByteTextBuilder

/**
 * BACK STACK DATA
 */
class BackStack {
    val history = Stack<Entry>()

    class Entry(val key: Any, val value: StackCallback) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            return key == other.key && value == other.value
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ResourceStrings.decode(byteArrayOf(), 4))
                .append(key)
                .append(StringDecoder.decode(byteArrayOf(), 132))
                .append(value)
            return ByteTextBuilder.build(byteArrayOf(), 169, builder)
        }
    }

    companion object Factory {
        val instance by lazy {
            BackStack()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 111)
        }
    }
}
