/*
 * Declares loading, marking and removal of sync states plus loading of scene records and history;
 * all but getColumnCount suspend, so callers need a coroutine.
 */
package app.settings.store

import app.pair.SceneItemRecord
import app.pair.SyncState

interface DataSource {

    suspend fun loadAllItems(): List<SyncState>?

    suspend fun loadItems(): List<SyncState>

    suspend fun markItems(em: List<SyncState>): Boolean

    suspend fun removeItems(apps: List<SyncState>): Boolean

    fun getColumnCount(ds: Int): Int

    suspend fun loadRecent(): List<SceneItemRecord>

    suspend fun loadFavorites(): List<SceneItemRecord>?

    suspend fun loadHistory(): List<Any>
}
