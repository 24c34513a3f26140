/*
 * Builds Retrofit service proxies, each over a freshly configured OkHttp client made on every call
 * to createService. All clients share one lazily created Dispatcher, so request concurrency limits
 * and its thread pool are pooled across services. Each client gets its own Cache object, a
 * user-agent header interceptor and body-level logging through HttpLogger. The caller's
 * configAction runs last, after every default is set, so it can override timeouts or add
 * interceptors. Responses are converted with Gson.
 */
package app.api.network

import android.os.Build
import app.api.network.adapter.ApiCallAdapterFactory
import app.media.Consumer
import app.storage2.AppContextHolder
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.converter.gson.GsonConverterFactory
import shared.net.adapter.AdConfigCallAdapterFactory

object ApiClientFactory {

    // One dispatcher shared by every client built here
    val dispatcherHolder: Lazy<Dispatcher> = lazy { Dispatcher() }

    fun <T> createService(baseUrl: String, service: Class<T>, configAction: Consumer<OkHttpClient.Builder>?): T {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.dispatcher(dispatcherHolder.value)
        clientBuilder.proxySelector(NoProxySelector())

        // Each call creates a new Cache on the same directory under the app cache dir, limited to
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheDir = File(AppContextHolder.context.cacheDir, Base64Decoder.decode(byteArrayOf(), 229))
        val cache = Cache(cacheDir, 10 * 1024 * 1024L)
        clientBuilder.cache(cache)

        // The user agent is a decoded prefix followed by the SDK level and a semicolon, so on API
        // 34 the value ends in "34;".
        val userAgent = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 56))
            .append(Build.VERSION.SDK_INT)
            .append(';')
            .toString()
        clientBuilder.addInterceptor(HeaderInterceptor(userAgent))

        // A connection must be made within 10 s, but reads and writes may each wait up to 300 s,
        // which leaves room for slow transfers.
        val timeout = 300L
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.retryOnConnectionFailure(true)

        // BODY level passes the full headers and bodies of requests and responses to HttpLogger.
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        clientBuilder.addInterceptor(loggingInterceptor)

        configAction?.accept(clientBuilder)

        val okHttpClient = clientBuilder.build()
        // Retrofit tries call adapter factories in the order they are added, so RxJava3 return
        // types are matched on the io scheduler before the two app-specific factories are asked.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory(null))
            .addCallAdapterFactory(AdConfigCallAdapterFactory)
            .build()
        return retrofit.create(service)
    }

    // Always connects directly, ignoring any system proxy
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        /**
         * Nothing is recorded or retried here, because select never offers a proxy that could
         * fail.
         */
        override fun connectFailed(sa: URI?, address: SocketAddress?, ioe: IOException?) {}
    }

    class HeaderInterceptor(private val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // An empty user agent leaves the request unchanged. Otherwise the decoded header is
            // set, replacing any earlier value, and the method and body are kept.
            if (userAgent.isNotEmpty()) {
                val request = original.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 112), userAgent)
                    .method(original.method, original.body)
                    .build()
                return chain.proceed(request)
            }
            return chain.proceed(original)
        }
    }
}
