package app.base.common.frame.arch.store

import com.tencent.mmkv.MMKV

/** The flags the pages keep across the session, in the app's key-value store. */
class SessionStore private constructor() {

    /** The flag stored under [key]; false until one is stored. */
    fun get(key: String): Any? = MMKV.defaultMMKV().decodeBool(key, false)

    companion object {
        @JvmStatic
        val instance: SessionStore by lazy { SessionStore() }
    }
}
