/*
 * A Runnable that removes every child view from the given WebView when run.
 */
package ads.result

import android.webkit.WebView

class WebViewCleaner(
    private val webView: WebView
) : Runnable {
    override fun run() { this.webView.removeAllViews() }
}
