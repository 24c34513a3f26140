/*
 * Gives a lazily created shared holder of the default MMKV instance, which the constructor opens
 * when the holder is built.
 */
package app.storage4

import com.tencent.mmkv.MMKV

/**
 * Key-Value 存储管理
 */
class KvStore {
    
    companion object {
        private val instance: Lazy<KvStore> = lazy { 
            KvStore()
        }
        
        fun getInstance(): KvStore = instance.value
    }
    
    constructor() {
        mmkv = MMKV.defaultMMKV()
    }
    
    val mmkv: MMKV
}
