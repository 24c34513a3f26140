package com.framework.core.kit.config.remote

import app.api.core.ApiClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** The remote configurations of the app's API: [getConfig] answers the text that the API keeps under a name. */
class ConfigManager private constructor() {

    private interface Configs {
        @GET
        fun get(@Url name: String): Observable<ResponseBody>
    }

    fun getConfig(name: String): Observable<String> = Observable.defer {
        ApiClient.lazyClient.retrofit.create(Configs::class.java).get(name)
    }.map { body -> body.use { it.string() } }.subscribeOn(Schedulers.io())

    companion object {
        private val sInstance by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = sInstance
    }
}
