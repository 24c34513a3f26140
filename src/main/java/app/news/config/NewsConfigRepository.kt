/*
 * Looks up a config value by key, preferring the locally stored copy and falling back to a remote
 * fetch. The ConfigSource singleton is obtained lazily on first use, and a non-empty remote result
 * is written back so later calls read it locally.
 */
package app.news.config

import app.news.config.source.impl.ConfigSource
import TelreVex.core.StringDecoder

/**
 * News Settings Repository
 */
class NewsConfigRepository {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 33)
        }
    }

    val apiServiceLazy: Lazy<ConfigSource> = lazy {
        ConfigSource.getInstance()
    }

    val apiService: ConfigSource get() = apiServiceLazy.value

    suspend fun getTTConfig(key: String): String? {
        // Try read from local first
        val localContent = apiService.readHistory(key)
        if (!localContent.isNullOrEmpty()) {
            return localContent
        }

        val remoteContent = apiService.fetchRemote(key)
        // Null or empty remote results are not written back, but they are still returned to the
        // caller.
        if (!remoteContent.isNullOrEmpty()) {
            apiService.writeHistory(remoteContent, key)
        }
        return remoteContent
    }
}
