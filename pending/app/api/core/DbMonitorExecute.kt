/*
 * Runs a cache request through a fixed chain of interceptors: file locating, entry repository,
 * downloading, then cache handling. A fresh CacheConfig is the request, and the chain starts at
 * position 0 with that same object.
 */
package app.api.core

import app.api.config.CacheConfig
import app.cache.chain.CacheFileLocator
import app.cache.chain.CacheInterceptor
import app.cache.chain.EntryRepository
import app.cache.chain.FileDownloader
import app.cache.chain.Interceptor2

class DbMonitorExecute(private val monitor: DbMonitor) {

    fun execute() {
        val interceptors = mutableListOf<Interceptor2>().apply {
            add(CacheFileLocator())
            add(EntryRepository())
            add(FileDownloader())
            add(CacheInterceptor())
        }
        val request = CacheConfig()
        // The chain is handed the list in insertion order, so reordering the add calls above
        // changes which interceptor sees the request first.
        Interceptor2.Chain(interceptors, 0, request).proceedWith(request)
    }
}
