/*
 * Holds observable title, loading, progress and pageStarted values that the page clients write and
 * observers read, along with the last URL loaded in place and a helper that loads a URL into a
 * given WebView.
 */
package app.web.binding

import android.webkit.WebView
import app.api.base.ApiViewModel
import app.observable.CallbackList
import app.text.cipher.StringDecoder

class WebPageViewModel : ApiViewModel() {

    val title = CallbackList<String>()
    val loading = CallbackList<Boolean>()
    val progress = CallbackList<Int>()
    val pageStarted = CallbackList<Boolean>()

    @JvmField
    var currentUrl : String? =null

    /**
     * Load URL
     */
    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    companion object {


        const val STATE_IDLE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 36)
        }

    }
}
