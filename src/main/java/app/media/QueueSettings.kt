/*
 * Holds a mutable queue limit, 100 by default, and an optional ItemSection source, and compares
 * and hashes instances by the values of both fields.
 */
package app.media

import app.text.builder.StringBuilders
import app.text.cipher.TextCipher

class QueueSettings(
    var limit: Int = 100,
    var source: ItemSection? = null
) {
    /**
     * Two instances are equal when their limits match and their sources are equal or both null;
     * any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is QueueSettings -> limit == other.limit && source == other.source
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = limit
        // Uses the usual 31 multiplier, and a null source adds 0 so the hash stays consistent with
        // equals; for example, limit 100 with a null source hashes to 3100.
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 229)).append(limit)
            .append(TextCipher.decode(byteArrayOf(), 114)).append(source)
        return StringBuilders.finishWithDecoded(byteArrayOf(), 46, builder)
    }
}
