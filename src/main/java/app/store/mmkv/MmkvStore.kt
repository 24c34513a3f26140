package app.store.mmkv

import com.tencent.mmkv.MMKV

/**
 * 以 Mmkv 为数据仓库访问数据的数据仓库
 */
class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        /**
         * 惰性创建的 [MmkvStore] 单例
         */
        val factory = lazy { MmkvStore() }
    }
}
