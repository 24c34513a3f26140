/*
 * Declares suspending queries, inserts and deletes over stored ItemKey records, including lookup
 * by timestamp.
 */
package app.ads.model

interface ItemDao {

    suspend fun getAll(): List<ItemKey>

    suspend fun delete(items: Array<ItemKey>)

    suspend fun insert(items: Array<ItemKey>)

    suspend fun deleteAll()

    suspend fun getByTimestamp(timestamp: Long): List<ItemKey>
}
