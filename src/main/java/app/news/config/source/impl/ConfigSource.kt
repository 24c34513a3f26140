package app.news.config.source.impl

import ads.click.readHistory as readHistoryFile
import ads.click.writeHistory as writeHistoryFile
import app.base.lib.core.net.http.client.ApiClient
import app.storage2.AppContextHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The news configurations by key: kept as text files in the app's cache folder, fetched from the config server
 * when none is kept.
 */
class ConfigSource private constructor() {

    /** The file that keeps the configuration of [key]. */
    fun fileFor(key: String): File =
        File(File(AppContextHolder.context.cacheDir, "news_config"), key)

    suspend fun readHistory(key: String): String? = withContext(Dispatchers.IO) { readHistoryFile(this@ConfigSource, key) }

    suspend fun writeHistory(content: String?, key: String): Boolean =
        withContext(Dispatchers.IO) { writeHistoryFile(content, this@ConfigSource, key) }

    /** The configuration of [key] from the config server, or null when the request fails. */
    suspend fun fetchRemote(key: String): String? = withContext(Dispatchers.IO) {
        try {
            ApiClient.get().request(key).parse { it }.blockingFirst()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private val source by lazy { ConfigSource() }

        fun getInstance(): ConfigSource = source
    }
}
