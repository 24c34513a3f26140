/*
 * OkHttp logging sink that writes each message to logcat at debug level, only when debug logging
 * is enabled for the checked tag.
 */
package app.feed.list.ui

import android.util.Log
import app.text.cipher.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringDecoder.decode(byteArrayOf(), 88), Log.DEBUG)) {
            Log.d(StringDecoder.decode(byteArrayOf(), 95), message)
        }
    }

}
