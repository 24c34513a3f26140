/*
 * Lets a caller set up a WebView for a lifecycle owner and hear when pages finish loading.
 */
package app.web

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebViewCallback {
    fun onPageFinished(view: WebView, url: String?)

    fun setupWebView(context: Context, owner: LifecycleOwner, webView: WebView)
}
