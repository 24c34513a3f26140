/*
 * Attaches an embedded-ad adapter to a WebView and, once a page finishes loading, runs a script
 * that finds or inserts a placeholder above the page's first article element and reports its
 * position back to native code. setupWebView builds the adapter and the WebPageListener, and it
 * must run before onPageFinished. Until then pageListener is null and the page hook does nothing.
 * The adapter and the listener hold references to each other, so the adapter can reach the page
 * through its listener.
 */
package app.ads.webinterrupt

import android.content.Context
import android.webkit.WebView
import app.base.common.util.log.vlog.VLog
import app.web.WebViewCallback
import app.webkit.js.page.WebPageListener
import app.webkit.js.page.bridge.args.JsArgument
import app.webkit.js.page.bridge.args.StringArgument
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.vig.ads.embed.EmbedAdDisplayAdapter.EmbedAdType
import lib.ads.AdListener

// Finds or inserts the ad container above the first article and reports its position to the native side.
private const val JS_INJECT_ELE_EMBED =
    " function(containerHeight) {\n    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n\n    var eleId = \"adph-ads\";\n    var container = document.getElementById(eleId);\n    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n\n    var articleElem = document.getElementsByTagName('article')[0];\n    if (articleElem == null) {return;};\n    var containerEle = document.createElement('div');\n    containerEle.id = eleId;\n    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n    var p = document.createElement('br');\n    containerEle.appendChild(p);\n\n    articleElem.parentElement.insertBefore(containerEle, articleElem);\n    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n}\n    "

/**
 * With the default enabled = false, onPageFinished returns at once and no script runs.
 */
class EmbedPageHandler(val enabled: Boolean = false) : WebViewCallback {
    /**
     * Assigned in setupWebView; while null, finished pages are skipped.
     */
    var pageListener: WebPageListener? = null
    override fun onPageFinished(view: WebView, url: String?) {
        if (!enabled) return
        pageListener?.apply {
            VLog.scoped("embed").info("on embed page finished. wall call js")
            VLog.scoped("embed").info("call js on: $url")
            // The script's only parameter is containerHeight, and adapter.toString() is passed to
            // it as a string. If a placeholder with the script's id already exists, the script
            // only reports its position. If the page has no article element, it returns without
            // reporting anything.
            jsBridge.evaluate(
                jsCode,
                arrayOf<JsArgument>(StringArgument(adapter.toString()))
            )
        }
    }

    override fun setupWebView(context: Context, listener: AdListener, webView: WebView) {
        val displayCallback = EmbedAdDisplayCallback()
        // Containers are prepared only for the holder refs that are non-null and still referenced
        // at this moment. The inner holder is treated as INNER_EMBED and the bottom one as
        // BOTTOM_BOX.
        val adapter = EmbedAdDisplayAdapter().apply {
            this.callback = displayCallback
            this.adphHolderRef?.get()?.let {
                setupAdContainer(it, EmbedAdType.INNER_EMBED)
            }
            this.adBottomRef?.get()?.let {
                setupAdContainer(it, EmbedAdType.BOTTOM_BOX)
            }
        }
        // The same listener object ends up in pageListener and in adapter.pageListener, which
        // links the two both ways.
        pageListener =
            WebPageListener(webView, adapter).apply {
                jsCode = JS_INJECT_ELE_EMBED
            }.apply {
                this@EmbedPageHandler.pageListener = this
            }.also {
                adapter.pageListener = it
            }
    }
}
