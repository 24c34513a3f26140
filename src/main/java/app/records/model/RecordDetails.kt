/*
 * Holds nullable record data with hand-written hashCode and toString. hashCode folds every field
 * into a 31-based sum, and toString interleaves decoded labels with each field value before
 * handing the builder to ByteTextBuilder.
 */
package app.records.model

import app.lifecycle2.ResourceStrings
import app.text.TelreVex
import app.text.builder.ByteTextBuilder

data class RecordDetails(
    val recordId: Long? = 0L,
    val name: String?,
    val title: String?,
    val count: Int?,
    val size: Int?,
    val path: String?,
    var author: String?,
    var summary: String? = TelreVex.decrypt(byteArrayOf(), 13),
    val version: Int?,
    val description: String? = ""
) {
    /**
     * Starts from recordId's hash (0 when null), then for each later field multiplies by 31 and
     * adds its hash, with null adding 0; a record with every field null hashes to 0. author and
     * summary are var, so changing them after the record is used as a hash set entry or map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var tempResult: Int = recordId?.hashCode() ?: 0
        tempResult = tempResult * 31 + (name?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (title?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (count?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (size?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (path?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (author?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (summary?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (version?.hashCode() ?: 0)
        tempResult = tempResult * 31 + (description?.hashCode() ?: 0)
        return tempResult
    }


    override fun toString(): String {
        val sb: StringBuilder = StringBuilder().apply {
            append(ResourceStrings.decode(byteArrayOf(), 78))
            append(recordId)

            append(ResourceStrings.decode(byteArrayOf(), 93))
            append(name)

            append(TelreVex.decrypt(byteArrayOf(), 142))
            append(title)

            append(ResourceStrings.decode(byteArrayOf(), 250))
            append(count)

            append(TelreVex.decrypt(byteArrayOf(), 74))
            append(size)

            append(TelreVex.decrypt(byteArrayOf(), 149))
            append(path)

            append(TelreVex.decrypt(byteArrayOf(), 100))
            append(author)

            append(TelreVex.decrypt(byteArrayOf(), 91))
            append(summary)

            append(ResourceStrings.decode(byteArrayOf(), 24))
            append(version)

            append(TelreVex.decrypt(byteArrayOf(), 17))
            append(description)
        }
        // The filled builder goes with a byte array and a number to ByteTextBuilder.build, whose
        // return value is the string returned.
        return ByteTextBuilder.build(byteArrayOf(), 187, sb)
    }

}
