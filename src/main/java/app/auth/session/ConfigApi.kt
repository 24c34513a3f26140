/*
 * Retrofit interface with two GET calls, each sending one value query parameter and returning an
 * RxJava Observable wrapped in ApiResponse.
 */
package app.auth.session

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    /** Fetches the app config (GET appCfg/v31). */
    @GET("appCfg/v31")
    fun fetchAppCfg(
        @Query("value") value: String
    ): Observable<ApiResponse<OnlineConfig>>

    /** GET /atActive/V1. */
    @GET("/atActive/V1")
    fun fetchAtActive(
        @Query("value") value: String
    ): Observable<ApiResponse<ReportCounters>>


}
