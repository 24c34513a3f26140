package app.web

import android.content.Context
import android.webkit.WebView
import o0O0ooO0.o00O0o0O.oooO0O_2

interface WebViewCallback {
    fun onPageFinished(view: WebView, url: String?)

    fun setupWebView(context: Context, owner: oooO0O_2, webView: WebView)
}
