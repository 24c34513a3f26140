/*
 * Wraps a single Int result, and equality and hashing depend on that value alone.
 */
package app.model.connection

import app.core.text.builder.buildWithSuffix
import security.strings.decodeString

class ResultHolder {
    var result: Int = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is ResultHolder &&
        result == other.result

    /**
     * Int.hashCode returns the value itself, so a result of 5 hashes to 5.
     */
    override fun hashCode(): Int =
        result.hashCode()

    override fun toString(): String =
        buildWithSuffix(byteArrayOf(), 155, StringBuilder(
            "${decodeString(byteArrayOf(), 28)}null" +
            "${decodeString(byteArrayOf(), 233)}$result"))
}
