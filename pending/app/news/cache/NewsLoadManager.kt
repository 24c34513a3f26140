package app.news.cache

import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import app.playback.model.MediaInfo
import app.core.common.host.logging.log
import app.media.TaggedValue
import app.news.config.source.NewsDataSource
import ads.click.News360Impl
import ads.click.NewsBaiduImpl
import app.text.cipher.codec.StringDecoder
import base.config.XparConfigParser

class NewsLoadManager {

    suspend fun loadNews(newsCategoryId: String?, count: Int): TaggedValue<List<MediaInfo>> {
        val listFlag = if (newsCategoryId != null) {
            getNewsService().fetchNewsByCate(newsCategoryId, count)
        } else {
            getNewsService().fetchLatestNews(count)
        }
        val tag = newsCategoryId ?: StringDecoder.decode(byteArrayOf(), 19) // default tag
        if (count == 1) {
            val cb = getNewsService().saveNewsList(tag, listFlag.value)
            LogTag.Companion.log(XparConfigParser.getProfileString(byteArrayOf(), 148), XparConfigParser.getProfileString(byteArrayOf(), 93) + cb)
        }
        return listFlag
    }

    fun getStatus() : Int {
        val status = (FragmentRouter.instance.getCurrentFragment()?.state ?: 0)
        return status
    }
    fun getNewsService(): NewsDataSource {
        return if (getStatus() == 1) {
            NewsBaiduImpl.instance
        } else {
            News360Impl.instance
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
        fun getInstance(): NewsLoadManager = instanceLazy.value
    }
}
