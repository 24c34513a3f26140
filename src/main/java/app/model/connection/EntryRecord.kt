/*
 * Mutable record of one entry: a numeric type and priority, a title, a url and an optional
 * MenuEntry payload. Each field starts at zero, empty or null, and all five decide equality and
 * hashing.
 */
package app.model.connection

import app.core.crypto.text.internal.decryptData
import app.core.text.builder.buildWithSuffix
import app.media.MenuEntry
import security.strings.decodeString

class EntryRecord {
    var type: Int = 0
    var priority: Int = 0
    var title: String = ""
    var url: String = ""
    var payload: MenuEntry? = null

    /**
     * Two records whose payloads are both null count as equal when the other four fields match,
     * because == treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is EntryRecord &&
        type == other.type &&
        priority == other.priority &&
        title == other.title &&
        url == other.url &&
        payload == other.payload

    /**
     * A null payload adds 0, so hashing never fails on a missing payload. For example, type 1 and
     * priority 2 give 1*31+2 = 33 before the title is folded in.
     */
    override fun hashCode(): Int =
        (((type * 31 +
        priority) * 31 +
        title.hashCode()) * 31 +
        url.hashCode()) * 31 +
        (payload?.hashCode() ?: 0)

    override fun toString(): String =
        buildWithSuffix(byteArrayOf(), 199, StringBuilder(
            "${decodeString(byteArrayOf(), 0)}$type" +
            "${decodeString(byteArrayOf(), 69)}$priority" +
            "${decryptData(byteArrayOf(), 205)}$title" +
            "${decryptData(byteArrayOf(), 89)}$url" +
            "${decodeString(byteArrayOf(), 26)}$payload"))
}
