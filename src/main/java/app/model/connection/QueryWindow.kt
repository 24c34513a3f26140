/*
 * Describes a paged window with a Long offset and limit, an optional mutable list of TaskOptions
 * children and an active flag. It is compared and hashed by value.
 */
package app.model.connection

import app.core.crypto.text.internal.decryptData
import app.core.text.builder.buildWithSuffix
import security.strings.decodeString

class QueryWindow {
    var offset: Long = 0L
    var limit: Long = 0L
    /**
     * Null and an empty list are different values here: equals tells them apart, and hashCode
     * gives 0 for null but 1 for an empty list.
     */
    var children: MutableList<TaskOptions>? = null
    var active: Boolean = false

    override fun equals(other: Any?): Boolean =
        this === other || other is QueryWindow &&
        offset == other.offset &&
        limit == other.limit &&
        children == other.children &&
        active == other.active

    /**
     * Each Long is folded into an Int through hashCode, so large offsets still combine. Active is
     * added last, as 1 or 0.
     */
    override fun hashCode(): Int =
        ((((offset.hashCode() * 31 +
        limit.hashCode()) * 31 +
        (children?.hashCode() ?: 0)) * 31) +
        if (active) 1 else 0)

    override fun toString(): String =
        buildWithSuffix(byteArrayOf(), 46, StringBuilder(
            "${decryptData(byteArrayOf(), 254)}$offset" +
            "${decryptData(byteArrayOf(), 159)}$limit" +
            "${decryptData(byteArrayOf(), 148)}$children" +
            "${decodeString(byteArrayOf(), 251)}$active"))
}
