package app.cleaner.core.cache.loader

import androidx.room.RoomDatabase
import app.records.lookup.RecordStore

/** The database of the apps' folder records (package -> folders), read through [records]. */
abstract class RecordDatabase : RoomDatabase() {
    abstract fun records(): RecordStore
}
