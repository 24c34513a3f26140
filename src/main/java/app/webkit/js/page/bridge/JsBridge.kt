package app.webkit.js.page.bridge

import android.webkit.WebView
import app.webkit.js.page.bridge.args.JsArgument

/** Calls script functions in a web view's page. */
class JsBridge(private val webView: WebView) {

    /** Runs the script function [function] (its source text) on the page with [args]. */
    fun evaluate(function: String, args: Array<JsArgument>) {
        val script = "(" + function.trim() + ")(" + args.joinToString(",") { it.toJs() } + ")"
        webView.evaluateJavascript(script, null)
    }
}
