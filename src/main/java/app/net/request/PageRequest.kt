package app.net.request

import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Sends the app's records to its API: [postData] posts JSON text to a path and answers the server's reply text. */
class PageRequest private constructor() {

    private interface Records {
        @POST
        fun post(@Url path: String, @Body body: RequestBody): Observable<ResponseBody>
    }

    fun postData(path: String, json: String): Observable<String> = Observable.defer {
        app.api.core.ApiClient.lazyClient.retrofit.create(Records::class.java)
            .post(path, json.toRequestBody("application/json".toMediaType()))
    }.map { body -> body.use { it.string() } }

    companion object {
        private val request by lazy { PageRequest() }

        @JvmStatic
        fun api(): PageRequest = request
    }
}
