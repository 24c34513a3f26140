package app.core.data.cache

import app.storage2.AppContextHolder
import app.storage2.FileUtils
import app.storage2.TextFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** A text kept under a key, with the time it was saved. */
class CachedText(val elements: String, val timestamp: Long)

/** The file that keeps the text of [key], in the app's cache folder. */
private fun cacheFile(key: String): File =
    File(FileUtils.getCacheDirectory(AppContextHolder.context), "cache_" + FileUtils.hashHex(key))

/** The text saved under [key] and when it was saved; null when none was saved. */
suspend fun loadCache(key: String): CachedText? = withContext(Dispatchers.IO) {
    val file = cacheFile(key)
    TextFileUtil.readText(file.path)?.takeIf { it.isNotEmpty() }?.let { CachedText(it, file.lastModified()) }
}

/** Saves [text] under [key], stamped with the time now. */
suspend fun saveCache(key: String, text: String): Boolean = withContext(Dispatchers.IO) {
    TextFileUtil.writeText(cacheFile(key).path, text)
}
