/*
 * Loads news items, either for a given category or the latest ones, from a data source chosen by
 * the current fragment's state. When exactly one item is requested, it also saves the fetched list
 * under a tag and logs the save result. A single shared instance is created lazily through the
 * companion.
 */
package app.news.cache

import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import app.playback.model.MediaInfo
import app.logging.core.log
import app.media.TaggedValue
import app.news.config.source.NewsDataSource
import ads.click.News360Impl
import ads.click.DocumentRecord
import app.text.cipher.codec.StringDecoder
import base.config.XparConfigParser

class NewsLoadManager {

    /**
     * A null category selects the latest-news fetch, and the fetched value is returned unchanged
     * by the save step.
     */
    suspend fun loadNews(newsCategoryId: String?, count: Int): TaggedValue<List<MediaInfo>> {
        val listFlag = if (newsCategoryId != null) {
            newsService.fetchNewsByCate(newsCategoryId, count)
        } else {
            newsService.fetchLatestNews(count)
        }
        val tag = newsCategoryId ?: StringDecoder.decode(byteArrayOf(), 19) // default tag
        // Only single-item loads are saved; for example, a count of 5 skips saving and logging.
        if (count == 1) {
            val cb = newsService.saveNewsList(tag, listFlag.value)
            LogTag.instance.log(XparConfigParser.getProfileString(byteArrayOf(), 148), XparConfigParser.getProfileString(byteArrayOf(), 93) + cb)
        }
        return listFlag
    }

    val status: Int get() {
        // A missing current fragment counts as state 0, which selects News360Impl.
        val status = (FragmentRouter.instance.getCurrentFragment()?.getState() ?: 0)
        return status
    }
    /**
     * This getter runs again on every access, so the fetch and the save in loadNews each pick
     * their own source.
     */
    val newsService: NewsDataSource get() {
        return if (status == 1) {
            DocumentRecord.instanceLazy.value
        } else {
            News360Impl.instance.value
        }
    }
    companion object {
        init {
            // Decoded values are discarded
            StringDecoder.decode(byteArrayOf(), 62)
            StringDecoder.decode(byteArrayOf(), 252)
        }

        // Singleton
        private val instanceLazy = lazy { NewsLoadManager() }
        val instance: NewsLoadManager get() = instanceLazy.value
    }
}
