/*
 * Holds a nullable four-field key whose hashCode and toString follow the same hand-written pattern
 * as RecordDetails.
 */
package app.records.model

import app.lifecycle2.ResourceStrings
import app.text.TelreVex
import app.text.builder.ByteTextBuilder

data class RecordKey(
    val recordId: Long?,
    val status: Int?,
    val title: String?,
    val label: String?
) {
    /**
     * The no-arg constructor sets id 0, status 0 and empty title and label.
     */
    constructor() : this(0L, 0, "", "")

    /**
     * Folds recordId, status, title and label in that order as h*31 plus the field hash, with
     * nulls as 0; the no-arg key hashes to 0, since 0L, 0 and empty strings each hash to 0.
     */
    override fun hashCode(): Int {
        var tempResult: Int = recordId?.hashCode() ?: 0
        tempResult = tempResult * 31 + (status?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (title?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (label?.hashCode() ?: 0)
        return tempResult
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder().apply {
            append(ResourceStrings.decode(byteArrayOf(), 234))
            append(recordId)

            append(ResourceStrings.decode(byteArrayOf(), 206))
            append(status)

            append(TelreVex.decrypt(byteArrayOf(), 132))
            append(title)

            append(TelreVex.decrypt(byteArrayOf(), 26))
            append(label)
        }
        return ByteTextBuilder.build(byteArrayOf(), 101, sb)
    }

}
