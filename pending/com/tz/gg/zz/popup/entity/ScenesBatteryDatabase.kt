/*
 * Room database holding ScenesBatteryItem rows at schema version 2, reached through a process-wide
 * instance from getInstance. The first call builds the database with the 1-to-2 migration
 * registered, and later calls return the stored instance, so every caller shares one database
 * object.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ads.model.ItemDao
import app.text.cipher.core.util.ResourceStrings
import o0O0ooO0.oOoOo0oo.oO0O0o00

@Database(entities = [ScenesBatteryItem::class], version = 2)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun getDao(): ItemDao

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        fun getInstance(context: Context): ScenesBatteryDatabase {
            val current = instance
            return current ?: Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                ResourceStrings.decode(byteArrayOf(), 247)
            )
                .addMigrations(MIGRATION_1_2)
                .build().also { instance = it }
        }

        /**
         * Upgrades a version 1 database by running three statements in order; Room calls it only
         * when it opens a file that is still at version 1.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(ResourceStrings.decode(byteArrayOf(), 145))
                database.execSQL(ResourceStrings.decode(byteArrayOf(), 123))
                database.execSQL(ResourceStrings.decode(byteArrayOf(), 101))

            }
        }

        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 6)
        }

    }
}
