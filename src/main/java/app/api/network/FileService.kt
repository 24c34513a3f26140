/*
 * Retrofit endpoint downloading a raw body from a per-call URL as Deferred.
 */
package app.api.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileService {
    @GET
    fun downloadFile(@Url url: String): Deferred<ResponseBody>
}
