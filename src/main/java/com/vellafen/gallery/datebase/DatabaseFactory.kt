package com.vellafen.gallery.datebase

import androidx.room.Room
import com.base.lib.core.common.holder.AppComponentHolder
import app.text.cipher.Base64Decoder

object DatabaseFactory : () -> GalleryDataBase {
    override fun invoke(): GalleryDataBase {
        return AppComponentHolder.baseAppComponent.application
            .applicationContext.let {
                Room.databaseBuilder(it,
                        GalleryDataBase::class.java,
                        Base64Decoder.decodeWithKey(byteArrayOf(),
                                238))
                        .allowMainThreadQueries()
                        .run {
                            fallbackToDestructiveMigration()
                            build()
                        }
            }
    }
}
