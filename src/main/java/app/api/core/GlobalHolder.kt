package app.api.core

import app.cleaner.core.cache.loader.CacheLoader

object GlobalHolder {

    @JvmField
    var sharedMarker = DbMonitor()

    init {
        CacheLoader.getInstance()
    }
}
