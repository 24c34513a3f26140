/*
 * Reads and writes booleans in MMKV's default instance, fetched on each call; a missing key reads
 * as defaultValue.
 */
package app.common.data

import com.tencent.mmkv.MMKV

/** The app's default key-value store (MMKV). */
object KeyValueStore {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
