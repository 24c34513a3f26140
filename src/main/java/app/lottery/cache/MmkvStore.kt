/*
 * Lazily created singleton wrapping the default MMKV instance; MMKV must be initialized before the
 * first getInstance call.
 */
package app.lottery.cache

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    companion object {
        private val sInstance by lazy { MmkvStore() }
        fun getInstance() = sInstance
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

}
