package app.lib.common.core.data.cache

import java.util.concurrent.ConcurrentHashMap

/** Values that pages hand each other within the process, by key; [load] answers null for a key nobody set. */
class MemoryCache private constructor() {
    val entries = ConcurrentHashMap<String, Any>()

    fun load(key: String): Any? = entries[key]

    fun put(key: String, value: Any) {
        entries[key] = value
    }

    companion object {
        private val shared by lazy { MemoryCache() }

        @JvmStatic
        fun getInstance(): MemoryCache = shared
    }
}
