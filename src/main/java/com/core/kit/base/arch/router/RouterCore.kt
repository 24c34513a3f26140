package com.core.kit.base.arch.router

import java.util.concurrent.ConcurrentHashMap

/** The values handed from one page to the next one it opens, by key: [register] puts one, [getService] reads it. */
class RouterCore {
    private val values = ConcurrentHashMap<String, Any>()

    fun register(key: String, value: Any) {
        values[key] = value
    }

    fun getService(key: String): Any? = values[key]

    fun unregister(key: String, value: Any) {
        values.remove(key, value)
    }

    companion object {
        @JvmStatic
        var instance: RouterCore? = null
    }
}
