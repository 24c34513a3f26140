/*
 * Records whether the main frame failed and reports that state when a page finishes loading. Error
 * callbacks raise the flag, and either URL-override overload lowers it before the next navigation.
 * onPageFinished passes the flag to onPageStateChanged first and then notifies pageListener.
 * Subclasses override onPageStateChanged to react to a finished or failed page.
 */
package app.web

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class TrackingWebViewClient(var pageListener: WebViewCallback?) : WebViewClient() {
    // 1 after a main-frame load error, reset to 0 on navigation
    var hasError = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A missing view or URL skips both notifications.
        if (view == null || url == null) return
        onPageStateChanged(view, url, hasError != 0)
        pageListener?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        // Returning true for a null view or URL means WebView does not load it.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource errors are ignored, so only main-frame failures set the flag.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }
    }

    open fun onPageStateChanged(view: WebView, url: String, hasError: Boolean) {

    }
}
