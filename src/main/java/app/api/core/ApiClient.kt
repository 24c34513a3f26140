package app.api.core

import app.text.cipher.Base64Decoder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.LazyThreadSafetyMode
import oOooOoo0.oO0O0o00.oO0O0o00.oO0O0o00.oooOO0Oo
import okhttp3.OkHttpClient

class ApiClient {

    companion object ClientConfig {

        val lazyClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }
    }

    lateinit var okHttpClient: OkHttpClient

    val retrofit: Retrofit by lazy {
        okHttpClient = OkHttpClient.Builder().build()
        Retrofit.Builder().baseUrl(Base64Decoder.decodeWithKey(byteArrayOf(), 204))
            .client(okHttpClient)
            .addCallAdapterFactory(oooOO0Oo.oO0O0o00(o00O0o0O.oO0O0o00.oO0O0o00.o000oo0o.oO0O0o00.OooOoO_3))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
