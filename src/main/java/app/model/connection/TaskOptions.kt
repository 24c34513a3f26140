/*
 * Options for one task: an enabled flag that defaults to true, a label, a timeout in milliseconds
 * and an optional MediaItem list. Equality and hashing cover all four fields.
 */
package app.model.connection

import app.core.text.builder.buildWithSuffix
import app.media.MediaItem
import security.strings.decodeString

class TaskOptions {
    var enabled: Boolean = true
    var label: String = ""
    var timeoutMillis: Long = 0L
    /**
     * Null items hash as 0, and equals treats null as different from an empty list.
     */
    var items: List<MediaItem>? = null

    override fun equals(other: Any?): Boolean =
        this === other || other is TaskOptions &&
        enabled == other.enabled &&
        label == other.label &&
        timeoutMillis == other.timeoutMillis &&
        items == other.items

    /**
     * With the defaults (true, empty label, 0, null): 1*31+0 = 31, then 31*31+0 = 961, then
     * 961*31+0 = 29791.
     */
    override fun hashCode(): Int =
        (((if (enabled) 1 else 0) * 31 +
        label.hashCode()) * 31 +
        timeoutMillis.hashCode()) * 31 +
        (items?.hashCode() ?: 0)

    override fun toString(): String =
        buildWithSuffix(byteArrayOf(), 211, StringBuilder(
            "${decodeString(byteArrayOf(), 124)}$enabled" +
            "${decodeString(byteArrayOf(), 152)}$label" +
            "${decodeString(byteArrayOf(), 49)}$timeoutMillis" +
            "${decodeString(byteArrayOf(), 210)}$items"))
}
