/*
 * Suspending contract for loading pages of MediaInfo, reading and saving a cached list for each
 * category, and paging through TagPair results.
 */
package app.news.config.source

import app.media.TaggedValue
import app.playback.model.MediaInfo
import app.playback.model.TagPair

/** News Data Source Contract */
interface NewsDataSource {
    suspend fun fetchLatestNews(page: Int): TaggedValue<List<MediaInfo>>
    suspend fun fetchNewsByCate(cat: String, page: Int): TaggedValue<List<MediaInfo>>
    suspend fun loadNewsCache(cat: String): List<MediaInfo>?
    suspend fun saveNewsList(cat: String, news: List<MediaInfo>?): Boolean
    suspend fun getNewsList(page: Int): TaggedValue<List<TagPair>>
}
