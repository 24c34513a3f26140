package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.text.cipher.Base64Decoder
import app.data.dao.RecordDao
import app.gallery.recycle.model.RecycledItem

@Database(entities = [RecycledItem::class], version = 1, exportSchema = false)
abstract class GalleryDataBase : RoomDatabase() {
    abstract fun getGalleryDao(): RecordDao

    companion object {
        val instance: GalleryDataBase by lazy(DatabaseFactory)

        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 248)
        }
    }
}
