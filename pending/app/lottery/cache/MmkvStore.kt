package app.lottery.cache

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    companion object {
        private val instance by lazy { MmkvStore() }
        fun getInstance() = instance
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

}
