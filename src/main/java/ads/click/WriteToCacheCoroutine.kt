/*
 * Serialises a MediaInfo list to JSON with Gson and writes it to the news cache file for cacheKey.
 */
package ads.click

import app.playback.model.MediaInfo
import app.storage2.TextFileUtil
import com.google.gson.Gson

suspend fun writeToCache(
    newsList: List<MediaInfo>,
    cacheDir: News360Impl,
    cacheKey: String,
): Boolean {
    // A serialisation exception is printed and ends the call with false, so no file is written.
    val cacheText = try {
        Gson().toJson(newsList)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return false

    return cacheDir.newsCacheFile(cacheKey).let { cacheFile ->
        TextFileUtil.writeText(cacheFile.path, cacheText)
    }
}
