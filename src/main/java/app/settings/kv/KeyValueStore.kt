/*
 * Keeps one shared wrapper around MMKV's default store, created on the first getInstance call and
 * reused afterwards.
 */
package app.settings.kv

import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {

    companion object {
        private val INSTANCE_HOLDER: Lazy<KeyValueStore> = lazy {
            KeyValueStore()
        }

        fun getInstance() = INSTANCE_HOLDER.value
    }

    val store: MMKV = MMKV.defaultMMKV()
}
