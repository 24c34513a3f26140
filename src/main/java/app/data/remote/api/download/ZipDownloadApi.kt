/*
 * Declares a Retrofit GET to a caller-supplied full URL whose zip body streams instead of being
 * buffered in memory.
 */
package app.data.remote.api.download

import reactive.core.base.observable.ValueHolder

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ZipDownloadApi {
    @Streaming
    @GET
    fun downloadZip(@Url url: String): ValueHolder<ResponseBody>
}
