/*
 * Keeps one tab list and one news list in memory and refreshes them at most once per cooldown for
 * the same status index. A caller uses the shared instance and calls load, which runs refresh on
 * the main dispatcher and reports whether new data was stored. refresh fetches the tabs through
 * cacheTab, then the news for the first tab through cache. The cached index, the stored timestamp
 * and the two lists are shared state among these steps.
 */
package app.news.cache

import app.playback.model.MediaInfo
import app.playback.model.TagPair as NewsItem
import app.media.Consumer as ValueCallback
import app.resourcestrings.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import app.storage2.SharedPrefs
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import stringcipher.runtime.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsCacheManager private constructor() {
    /**
     * Status index the lists were last stored for; -1 marks that nothing valid is cached.
     */
    var cachedIndex = -1
    var cacheKey: String? = null
    /**
     * Set for the length of a refresh so load skips overlapping requests.
     */
    private val loading = AtomicBoolean(false)
    var tabItems: List<NewsItem>? = null
    var newsItems: List<MediaInfo>? = null

    private suspend fun refresh(): Boolean {
        LogTag.instance.debug(StringDecoder.decode(byteArrayOf(), 0), Base64Decoder.decodeWithKey(byteArrayOf(), 167))
        loading.set(true)
        val index = NewsLoadManager.instance.status
        val time = Date().time
        val lastCacheUpdate = SharedPrefs.instance.prefs.getLong(Base64Decoder.decodeWithKey(byteArrayOf(), 125), 0)
        val timeDiff = time - lastCacheUpdate
        val cooldown = FragmentRouter.instance.timeoutMillis
        // Nothing is reloaded while the same index was cached within the cooldown
        val timedOut = (index != cachedIndex) || (timeDiff >= cooldown)
        // E.g. cachedIndex 3, index 3, last update 1000 ms ago, cooldown 5000: no reload, and the
        // result is false even though the old lists stay.
        val success = if (!timedOut) {
            LogTag.instance.info(StringDecoder.decode(byteArrayOf(), 103), StringBuilderDecoder.appendDecoded(byteArrayOf(-71, -28), 228, StringBuilder().append(Base64Decoder.decodeWithKey(byteArrayOf(), 168)).append(timeDiff).append(Base64Decoder.decodeWithKey(byteArrayOf(), 88)).append(cooldown)))
            false
        } else {
            // the kept lists are out of date: fetch both again
            cachedIndex = -1
            // Because cachedIndex is now -1, cacheTab and cache skip their early returns unless
            // index itself is -1.
            val cached = cacheTab(index)
            if (cached.isNullOrEmpty()) {
                LogTag.instance.info(Base64Decoder.decodeWithKey(byteArrayOf(), 216), Base64Decoder.decodeWithKey(byteArrayOf(), 191))
                false
            } else {
                // The first tab's value is the key for the news request; success needs a non-empty
                // news list.
                cache(index, cached[0].value)?.let {
                    if (it.isNotEmpty()) {
                        cachedIndex = index
                        // Only this path records the time that the next cooldown check measures
                        // from.
                        SharedPrefs.instance.putValue(StringDecoder.decode(byteArrayOf(), 7), Date().time)
                        true
                    } else {
                        false
                    }
                } ?: false
            }
        }
        loading.set(false)
        LogTag.instance.debug(StringDecoder.decode(byteArrayOf(), 226), Base64Decoder.decodeWithKey(byteArrayOf(), 73) + success)
        return success
    }

    suspend fun cacheTab(index: Int): List<NewsItem>? {
        // Serves the kept tabs only while they match the cached index.
        if (index == cachedIndex && tabItems != null) return tabItems
        val result: List<NewsItem>? = NewsLoadManager.instance.newsService.getNewsList(0).value
        if (!result.isNullOrEmpty()) {
            // An empty or null answer leaves the previous tabs in place, but it is still returned.
            tabItems = result
        }
        return result
    }

    suspend fun cache(index: Int, itemId: String): List<MediaInfo>? {
        if (index == cachedIndex && newsItems != null) return newsItems
        val result: List<MediaInfo>? = NewsLoadManager.instance.loadNews(itemId, 1).value
        if (result != null && result.isNotEmpty()) {
            // cacheKey and newsItems change only together and only for a non-empty result.
            cacheKey = itemId
            newsItems = result
        }
        return result
    }

    /**
     * The callback is not called when a refresh is already running.
     */
    fun load(callback: ValueCallback<Boolean>?) {
        if (loading.get()) {
            LogTag.instance.debug(StringDecoder.decode(byteArrayOf(), 215), Base64Decoder.decodeWithKey(byteArrayOf(), 147))
        } else {
            val block: suspend CoroutineScope.() -> Unit = {
                val success = refresh()
                callback?.accept(success)
            }
            GlobalScope.launch(Dispatchers.Main, block = block)
        }
    }

    companion object {
        val instance: NewsCacheManager by lazy { NewsCacheManager() }
    }
}
