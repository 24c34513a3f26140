package app.base.lib.core.net.http.client

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Fetches the configuration documents by their key (a path under the program's API address) as JSON text. */
class ApiClient private constructor() {

    private interface Documents {
        @GET
        fun fetch(@Url path: String): Observable<ResponseBody>
    }

    /** The request for [key]: nothing is sent until the result of [Request.parse] is subscribed. */
    fun request(key: String): Request = Request(key)

    inner class Request(private val key: String) {
        fun <T : Any> parse(converter: Function<String, T>): Observable<T> = Observable.defer {
            app.api.core.ApiClient.lazyClient.retrofit.create(Documents::class.java).fetch(key)
        }.map { body -> body.use { it.string() } }.map(converter)
    }

    companion object {
        private val client by lazy { ApiClient() }

        @JvmStatic
        fun get(): ApiClient = client
    }
}
