/*
 * Room data-access interface for the documents table, with insert, one-shot and observable reads
 * sorted newest first by date_added, and deletion by id.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.gallery.recycle.model.RecycledItem

@Dao
interface RecordDao {
    /**
     * REPLACE overwrites any row with a clashing key, and the returned Long is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: RecycledItem): Long

    @Query("SELECT * FROM documents ORDER BY date_added DESC")
    fun getAll(): List<RecycledItem>

    @Query("SELECT * FROM documents ORDER BY date_added DESC")
    fun observeAll(): LiveData<List<RecycledItem>>

    @Query("SELECT * FROM documents WHERE file_name = :fileName ORDER BY date_added DESC")
    fun observeByName(fileName: String?): LiveData<List<RecycledItem>>

    @Query("DELETE FROM documents WHERE id = :id")
    fun deleteById(id: Long)
}
