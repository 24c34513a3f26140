/*
 * Writes a non-empty string to the file that the ConfigSource maps to cacheKey and reports whether
 * the write succeeded.
 */
package ads.click

import app.news.config.source.impl.ConfigSource
import app.storage2.TextFileUtil

suspend fun writeHistory(
    newsList: String?,
    cacheDir: ConfigSource,
    cacheKey: String,
): Boolean {
    // Null or empty input returns false without touching the file.
    return if (newsList.isNullOrEmpty()) {
        false
    } else {
        cacheDir.fileFor(cacheKey).let { cacheFile ->
            TextFileUtil.writeText(cacheFile.path, newsList)
        }
    }
}
