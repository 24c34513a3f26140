/*
 * Loads news pages for a category, publishes them through two callback lists (one for refreshes,
 * one for appended pages), and inserts hot-search entries into a feed list. loadNews serves the
 * shared cache when its index matches the load manager's status and its key matches the category;
 * otherwise it asks the load manager for the page. A failed refresh falls back to stored history.
 * addNewsItems keeps loadedCount and firstLoad between calls so the spacing of inserts carries
 * over from page to page, and a refresh resets both.
 */
package app.news.single.viewmodel

import ads.dispatch.DpBinderRegistry
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.hot.model.HotSearchTarget
import app.news.config.StringTable
import app.ui.host.fragment.LogTag
import app.playback.model.MediaInfo
import app.ui.host.fragment.FragmentRouter as SearchCache
import app.logging.core.log
import app.media.TaggedValue
import app.api.base.ApiViewModel
import app.text.cipher.Base64Decoder
import support.crypto.StringDecoder
import support.live.CallbackList
import java.util.concurrent.atomic.AtomicInteger

internal class NewsSingleViewModel(
    private val repository: StringTable
) : ApiViewModel() {

    /**
     * Receives refresh results, plus stored history when a refresh fails.
     */
    val newsResults = CallbackList<TaggedValue<List<MediaInfo>>>()
    /**
     * Receives results of loads that append the next page.
     */
    val pageResults = CallbackList<TaggedValue<List<MediaInfo>>>()
    /**
     * Last page number that loaded successfully; a refresh asks for page 1, otherwise this value
     * plus one (2 gives 3).
     */
    private val pageIndex = AtomicInteger(0)

    /**
     * Entries after the last inserted item, carried into the next call so the gap continues.
     */
    private var loadedCount = 0
    private var firstLoad = true

    fun loadNews(refresh: Boolean, category: String?) {
        launch {
            val page = if (refresh) 1 else pageIndex.get() + 1

            val result = when {
                NewsCacheManager.instance.cachedIndex == NewsLoadManager.instance.status
                        && category == NewsCacheManager.instance.cacheKey -> {
                    val cached = NewsCacheManager.instance.newsItems
                    if (!cached.isNullOrEmpty()) {
                        // The cached list is served once, then cleared
                        val cache = NewsCacheManager.instance
                        LogTag.instance.log(
                            Base64Decoder.decodeWithKey(byteArrayOf(), 67),
                            Base64Decoder.decodeWithKey(byteArrayOf(), 11)
                        )
                        cache.cacheKey = null
                        cache.newsItems = null
                        TaggedValue(
                            code = 0,
                            label = StringDecoder.decode(byteArrayOf(), 240),
                            value = cached
                        )
                    } else {
                        NewsLoadManager.instance.loadNews(category, page)
                    }
                }
                else -> NewsLoadManager.instance.loadNews(category, page)
            }
            // Only a success advances the index, so a failed load retries the same page number.
            if (result.isSuccess()) pageIndex.set(page)
            if (refresh) {
                newsResults.update(result)
                if (!result.isSuccess()) {
                    loadHistory(category)
                }
            } else {
                pageResults.update(result)
            }
        }
    }

    private suspend fun loadHistory(category: String?) {
        // A null category is replaced by a fixed default before history is read.
        val actualCategory = category ?: StringDecoder.decode(byteArrayOf(), 38)
        val history = NewsLoadManager.instance.newsService.loadNewsCache(actualCategory)
        // Null or empty history publishes nothing, so the failed result stays the latest value.
        if (!history.isNullOrEmpty()) {
            newsResults.update(
                TaggedValue(
                    code = 0,
                    label = StringDecoder.decode(byteArrayOf(), 240),
                    value = history
                )
            )
        }
    }

    fun addNewsItems(refresh: Boolean, original: List<Any>): List<Any> {
        // When inactive, the list is returned unchanged and the counters are left as they were.
        if (!SearchCache.instance.active) return original
        val addData = original.toMutableList()
        if (refresh) {
            firstLoad = true
            loadedCount = 0
        }
        // First insert position: with pageSize 5 and 3 entries carried over, the first insert
        // lands at index 2.
        var position = pageSize - loadedCount
        if (position < 0) position = 0
        // Inserts a hot-search item after every pageSize entries
        while (position < addData.size) {
            addData.add(
                position, HotSearchTarget(
                    word = Base64Decoder.decodeWithKey(byteArrayOf(), 91),
                    primary = DpBinderRegistry.createBinder(),
                    secondary = DpBinderRegistry.createItemDecoration()
                )
            )
            firstLoad = false
            // Steps past the inserted item and the next pageSize entries.
            position += pageSize + 1
        }
        // Counts entries after the last insert: with pageSize 5 and 8 items, one insert at 5 gives
        // size 9 and position 11, so 9 - 6 = 3.
        loadedCount = addData.size - (position - pageSize)
        return addData
    }

    /**
     * The first gap uses retryCount and later gaps use cacheSize, because an insert sets firstLoad
     * to false.
     */
    private val pageSize: Int
        get() = if (firstLoad) SearchCache.instance.retryCount else SearchCache.instance.cacheSize

    companion object {
        init {
            // Two strings are decoded when the class is loaded; the results are not used
            StringDecoder.decode(byteArrayOf(), 92)
            StringDecoder.decode(byteArrayOf(), 237)
        }
    }
}
