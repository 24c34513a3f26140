package app.kit.store.memory.cache.ext

import com.core.kit.base.arch.router.RouterCore

/** The value held under [key], or null. */
fun takeValue(cache: RouterCore, key: String): Any? = cache.getService(key)
