/*
 * A Room database with one PhraseEntry table. It is built once, lazily, from a bundled asset
 * through the application context, and it hands out PhraseRepository as its DAO.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.common.core.lib.app.di.AppComponentHolder
import app.text.cipher.Base64Decoder
import app.cache.dao.PhraseRepository
import app.data.geometry.PhraseEntry
import textguard.codec.StringDecoder

/**
 * Schema version 1. The schema is not exported.
 */
@Database(entities = arrayOf(PhraseEntry::class), version = 1, exportSchema = false)
abstract class PhraseDatabase : RoomDatabase(){

    companion object{
        /**
         * kotlin.lazy is synchronized by default, so only one instance is built, even if it is
         * first used from several threads.
         */
        private val databaseLazy = kotlin.lazy{
            // The file name and asset path are decoded at runtime. The asset fills the database
            // only when the file does not exist yet. DAO calls are allowed on the main thread, and
            // a version change with no migration rebuilds the database.
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.context.applicationContext, PhraseDatabase::class.java, StringDecoder.decode(byteArrayOf(), 181))//数据库名
                .createFromAsset(Base64Decoder.decodeWithKey(byteArrayOf(), 240))
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
        /**
         * Gives every caller the same shared instance.
         */
        fun standInstance() : PhraseDatabase{
            return databaseLazy.value
        }
    }

    /** dao */
    abstract fun phraseDao() : PhraseRepository

}
