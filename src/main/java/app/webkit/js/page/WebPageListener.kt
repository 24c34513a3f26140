package app.webkit.js.page

import android.annotation.SuppressLint
import android.webkit.WebView
import app.webkit.js.page.bridge.JsBridge

/**
 * Joins a page's script to the native side: [adapter] is the object the page calls as `window.java_obj`,
 * [jsCode] the script function that the page runs once it has loaded, through [jsBridge].
 */
@SuppressLint("JavascriptInterface", "AddJavascriptInterface")
class WebPageListener(val webView: WebView, val adapter: Any) {
    var jsCode: String = ""
    val jsBridge = JsBridge(webView)

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(adapter, "java_obj")
    }
}
