package com.toolkit.core.android.storage.kv

import com.tencent.mmkv.MMKV

/** The app's key-value store (MMKV) as typed preferences; [key] names one entry of a group. */
object KvStore {

    class Pref<T>(private val read: () -> T) {
        fun get(): T = read()
    }

    class Prefs(private val store: MMKV) {
        fun intPref(key: String): Pref<Int> = Pref { store.decodeInt(key, 0) }

        fun longPref(key: String, defaultValue: Long): Pref<Long> = Pref { store.decodeLong(key, defaultValue) }
    }

    @JvmStatic
    fun prefs(): Prefs = Prefs(MMKV.defaultMMKV())

    @JvmStatic
    fun key(prefix: String, id: String): String = prefix + id
}
