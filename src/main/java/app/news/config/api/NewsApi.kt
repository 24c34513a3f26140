/*
 * Retrofit interface for the news service with two list endpoints and one category endpoint. All
 * are GET requests that share the lsn, appVer, pid, cha and appid query parameters. Category
 * results come wrapped in HttpResponse rather than HttpResponseWarp.
 */
package app.news.config.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import shared.net.adapter.AdConfig
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * News API Interface
 */
interface NewsApi {
    // News list endpoints
    @GET("qihooApi/v4")
    fun getQihooNews(
        @Query("lsn") lsn: String,
        @Query("appVer") version: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): AdConfig<HttpResponseWarp<List<News>>>

    /**
     * The fixed vgtype query in the path selects the message list. ctype is the only parameter not
     * shared with the other endpoints.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMsgNews(
        @Query("lsn") lsn: String,
        @Query("appVer") version: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): AdConfig<HttpResponseWarp<List<News>>>

    // News categories endpoint
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(
        @Query("lsn") lsn: String,
        @Query("appVer") version: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): AdConfig<HttpResponse<List<NewsCate>>>
}
