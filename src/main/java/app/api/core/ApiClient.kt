/*
 * Provides a single, lazily built Retrofit setup. The client is shared through the companion's
 * synchronized lazy instance. The OkHttp client is created inside the retrofit initializer, so the
 * two are built together on first access.
 */
package app.api.core

import app.text.cipher.Base64Decoder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.LazyThreadSafetyMode
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient

class ApiClient {

    companion object ClientConfig {

        /**
         * The synchronized lazy guarantees that concurrent first callers get the same ApiClient.
         */
        val lazyClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }
    }

    lateinit var okHttpClient: OkHttpClient

    val retrofit: Retrofit by lazy {
        // okHttpClient is set only here, so reading it before retrofit has been accessed throws
        // UninitializedPropertyAccessException.
        okHttpClient = OkHttpClient.Builder().build()
        // The base URL is decoded at build time. Calls go out with RxJava3 adapters scheduled on
        // the io pool and Gson conversion.
        Retrofit.Builder().baseUrl(Base64Decoder.decodeWithKey(byteArrayOf(), 204))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
