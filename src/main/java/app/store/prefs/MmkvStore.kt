/*
 * Singleton that reads the stored scale level from the default MMKV instance, created on the first
 * getInstance call.
 */
package app.store.prefs

import com.tencent.mmkv.MMKV

/**
 * 功能：轻量持久化，从 MMKV 读取配置。
 */
class MmkvStore {

    private val mmkv: MMKV

    /**
     * Read from storage on each access; returns 0 when the key is absent.
     */
    val scaleLevel: Int
        get() = mmkv.decodeInt(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 172), 0)

    companion object {
        @get:JvmName("instance")
        private val instance by lazy { MmkvStore() }

        fun getInstance(): MmkvStore {
            return instance
        }
    }

    private constructor() {
        // MMKV must already be initialized before defaultMMKV is called here.
        val defaultKV = MMKV.defaultMMKV()
        mmkv = defaultKV
    }
}
