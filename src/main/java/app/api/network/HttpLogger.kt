/*
 * Forwards each OkHttp logging line to printLog on NameProvider under a decoded tag, one call per
 * line.
 */
package app.api.network

import app.logging.core.printLog
import app.storage2.NameProvider
import app.text.cipher.Base64Decoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        NameProvider.printLog(Base64Decoder.decode(byteArrayOf(), 111), message)
    }
}
