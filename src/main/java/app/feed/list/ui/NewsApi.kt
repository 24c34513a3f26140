/*
 * Retrofit service that returns RxJava Observables of ApiResponse-wrapped lists; every call sends
 * the same lsn, appVer, pid, cha and appid query parameters, and two calls share one msgApi
 * endpoint told apart by vgtype.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    // 获取 Feed 列表
    @GET("qihooApi/v4")
    fun fetchFeed(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ApiResponse<List<NewsDetail>>>

    /**
     * Retrofit keeps the literal vgtype=getTab query and appends the annotated parameters after
     * it; fetchMessages also adds ctype to pick the tab.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ApiResponse<List<ItemStatus>>>

    // 获取具体 Tab 的列表数据
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ApiResponse<List<NewsDetail>>>
}
