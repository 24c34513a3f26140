/*
 * Builds the gallery's Room database from the application context; GalleryDataBase passes this
 * object to lazy, so the build runs once, on first access.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import app.base.common.core.di.holder.AppComponentHolder
import app.text.cipher.Base64Decoder

object DatabaseFactory : () -> GalleryDataBase {
    override fun invoke(): GalleryDataBase {
        return AppComponentHolder.baseAppComponent.context
            .applicationContext.let {
                Room.databaseBuilder(it,
                        GalleryDataBase::class.java,
                        Base64Decoder.decodeWithKey(byteArrayOf(),
                                238))
                        .allowMainThreadQueries()
                        .run {
                            // With no migration defined, a version change drops and recreates the
                            // tables, so stored records are lost instead of an error being thrown.
                            fallbackToDestructiveMigration()
                            build()
                        }
            }
    }
}
