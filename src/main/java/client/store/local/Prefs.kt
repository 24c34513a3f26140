/*
 * Saves text under a key in MMKV's default store, replacing any older value.
 */
package client.store.local

import com.tencent.mmkv.MMKV

/** The client's preferences. */
object Prefs {
    @JvmStatic
    fun put(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
