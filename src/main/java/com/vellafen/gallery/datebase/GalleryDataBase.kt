/*
 * Declares the Room database that holds the recycled-item table and exposes one shared, lazily
 * built instance through its companion.
 */
package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.text.cipher.Base64Decoder
import app.data.dao.RecordDao
import app.gallery.recycle.model.RecycledItem as Record

@Database(entities = [Record::class], version = 1, exportSchema = false)
abstract class GalleryDataBase : RoomDatabase() {
    abstract fun getGalleryDao(): RecordDao

    companion object {
        /**
         * Built by DatabaseFactory on first read under lazy's default synchronized mode; instance
         * simply forwards to it.
         */
        val databaseLazy: GalleryDataBase by lazy(DatabaseFactory)
        val instance: GalleryDataBase get() = databaseLazy

        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 248)
        }
    }
}
