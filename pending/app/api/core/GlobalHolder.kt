/*
 * Process-wide holder for a shared DbMonitor instance; touching it first triggers the cache
 * preload.
 */
package app.api.core

import app.cache.loader.CacheLoader

object GlobalHolder {

    @JvmField
    var sharedMarker = DbMonitor()

    init {
        // Kotlin runs an object's init on first access, so the preload happens once, when
        // GlobalHolder is first used.
        CacheLoader.Loader.preload()
    }
}
