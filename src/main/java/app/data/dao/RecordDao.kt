package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.gallery.recycle.model.DocumentRecord

@Dao
interface RecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: DocumentRecord): Long

    @Query("SELECT * FROM documents ORDER BY date_added DESC")
    fun getAll(): List<DocumentRecord>

    @Query("SELECT * FROM documents ORDER BY date_added DESC")
    fun observeAll(): LiveData<List<DocumentRecord>>

    @Query("SELECT * FROM documents WHERE file_name = :fileName ORDER BY date_added DESC")
    fun observeByName(fileName: String?): LiveData<List<DocumentRecord>>

    @Query("DELETE FROM documents WHERE id = :id")
    fun deleteById(id: Long)
}
