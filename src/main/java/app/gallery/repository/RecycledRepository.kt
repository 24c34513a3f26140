/*
 * Wraps a record DAO: it observes all recycled items and two name-filtered subsets, and inserts or
 * deletes single items.
 */
package app.gallery.repository

import app.data.dao.RecordDao
import app.gallery.recycle.model.RecycledItem
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

class RecycledRepository(private val source: RecordDao) {
    val items = source.observeAll()
    val alternateItems = source.observeByName(StringDecoder.decode(byteArrayOf(), 137))
    val fallbackItems = source.observeByName(Base64Decoder.decode(byteArrayOf(), 113))

    fun insert(item: RecycledItem): Boolean {
        // Success means the DAO's insert returned a value above zero.
        return source.insert(item) > 0
    }

    fun delete(item: RecycledItem) {
        source.deleteById(item.mediaId)
    }
}
