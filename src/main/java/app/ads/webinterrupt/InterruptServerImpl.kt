/*
 * Routed under a path, this service maps an interrupt key to a WebViewCallback. A matching key
 * yields a new EmbedPageHandler, and any other key, including null, yields a DefaultCallback that
 * does nothing.
 */
package app.ads.webinterrupt

import android.content.Context
import android.webkit.WebView
import app.web.WebViewCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import lib.ads.AdListener
import lib.text.StringDecoder

@Route(path = "/pipeext/web/interrupt")
class InterruptServerImpl : WebViewInterruptServer {

    override fun getInterruptPage(interrupt: String?): WebViewCallback {
        return when (interrupt) {
            // Each call creates a new handler with enabled left at its default.
            StringDecoder.decode(byteArrayOf(), 145) -> EmbedPageHandler()
            else -> DefaultCallback()
        }
    }

    override fun init(context: Context) {
    }

    /**
     * Both callbacks are empty, so the WebView is left untouched.
     */
    class DefaultCallback : WebViewCallback {
        override fun onPageFinished(view: WebView, url: String?) {
        }

        override fun setupWebView(
            activity: Context,
            listener: AdListener,
            webView: WebView
        ) {
        }
    }
}
