/*
 * Holds a batch setting made of an enabled flag, a count and a list of MediaItem entries. Equality
 * and hashing cover all three fields.
 */
package app.model.connection

import app.core.crypto.text.internal.decryptData
import app.core.text.builder.buildWithSuffix
import app.media.MediaItem
import security.strings.decodeString

class BatchSpec {
    var enabled: Boolean
    var count: Int
    var entries: List<MediaItem>

    constructor(enabled: Boolean, count: Int, entries: List<MediaItem>) {
        this.enabled = enabled
        this.count = count
        this.entries = entries
    }

    /**
     * Entries are compared with List equality, so two specs match only when their items are equal
     * and in the same order. The fields are var, so a spec used as a map key must not be changed
     * after insertion.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is BatchSpec &&
        enabled == other.enabled &&
        count == other.count &&
        entries == other.entries

    /**
     * Uses the same fields as equals. For example, enabled true and count 2 give (1*31+2)*31 =
     * 1023, and then entries.hashCode() is added.
     */
    override fun hashCode(): Int =
        (((if (enabled) 1 else 0) * 31 +
        count) * 31 +
        entries.hashCode())

    override fun toString(): String =
        buildWithSuffix(byteArrayOf(), 24, StringBuilder(
            "${decryptData(byteArrayOf(), 255)}$enabled" +
            "${decodeString(byteArrayOf(), 236)}$count" +
            "${decodeString(byteArrayOf(), 253)}$entries"))
}
