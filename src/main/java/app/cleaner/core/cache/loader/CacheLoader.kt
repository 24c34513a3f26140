package app.cleaner.core.cache.loader

import androidx.room.Room
import app.base.di.AppComponentHolder
import app.records.lookup.RecordStore
import app.records.model.RecordDetails

/** The apps' folder records: [normalizer] looks them up in the record database and keeps the last ones found. */
class CacheLoader private constructor() {
    val normalizer = Normalizer()

    class Normalizer {
        /** The record store, opened on first use. */
        var recordStore: Lazy<RecordStore> = lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.context(), RecordDatabase::class.java, "records.db")
                .allowMainThreadQueries()
                .build()
                .records()
        }

        /** The records of the last lookup. */
        var records: List<RecordDetails> = emptyList()
            private set

        fun update(found: List<RecordDetails>?) {
            records = found ?: emptyList()
        }
    }

    companion object {
        private val shared by lazy { CacheLoader() }

        @JvmStatic
        fun getInstance(): CacheLoader = shared
    }
}
