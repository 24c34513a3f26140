/*
 * Returns the text of the file that the ConfigSource maps to cacheKey, as TextFileUtil reads it.
 */
package ads.click

import app.news.config.source.impl.ConfigSource
import app.storage2.TextFileUtil

suspend fun readHistory(
    cacheDir: ConfigSource,
    cacheKey: String,
): String? {
    return cacheDir.fileFor(cacheKey).let { cacheFile ->
        TextFileUtil.readText(cacheFile.path)
    }
}
