/*
 * Reads the cache file that News360Impl maps to the given key and parses its JSON into a MediaInfo
 * list. It returns null when the text is null or empty, or when Gson throws.
 */
package ads.click

import app.playback.model.MediaInfo
import app.storage2.TextFileUtil
import com.google.gson.Gson
import java.io.File

class ReadFromCacheLambda(
    private val cache: News360Impl,
    private val cacheKey: String
) {
    suspend fun invoke(): List<MediaInfo>? {
        val cacheFile: File = cache.newsCacheFile(cacheKey)
        val fileContent: String? = TextFileUtil.readText(cacheFile.path)
        return if (fileContent.isNullOrEmpty()) {
            null
        } else {
            var parsedList: List<MediaInfo>? = null
            val json: String? = fileContent
            try {
                // The TypeToken subclass keeps the element type, so Gson builds MediaInfo objects
                // rather than generic maps.
                parsedList = Gson().fromJson(json, CachedNewsListType().type)
            } catch (e: Exception) {
                // A parse failure is only logged, and parsedList stays null.
                e.printStackTrace()
            }
            parsedList
        }
    }
}
