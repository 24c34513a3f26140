package com.vig.ads.embed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.webkit.js.page.WebPageListener
import org.json.JSONObject
import java.io.Closeable
import java.lang.ref.WeakReference

/**
 * Shows ads in a web page: the page's script keeps a place of [containerHeight] css pixels for the ad and reports its
 * position (`displayNativeAd`); a holder view is laid over the page there and handed to [callback] to fill.
 */
@Suppress("DEPRECATION")
class EmbedAdDisplayAdapter {
    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface DisplayCallback {
        fun displayAd(popper: ViewGroup, closeable: Closeable?, type: EmbedAdType)
    }

    var callback: DisplayCallback? = null
    var pageListener: WebPageListener? = null
    var adphHolderRef: WeakReference<ViewGroup>? = null
    var adBottomRef: WeakReference<ViewGroup>? = null
    var containerHeight = 250

    /** Hands [container] to the callback; closing removes it from the page. */
    fun setupAdContainer(container: ViewGroup, type: EmbedAdType) {
        callback?.displayAd(container, Closeable { (container.parent as? ViewGroup)?.removeView(container) }, type)
    }

    /** Called by the page's script with the ad place's position in css pixels, `{"top":..,"left":..}`. */
    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val webView = pageListener?.webView ?: return
        val json = JSONObject(point)
        Handler(Looper.getMainLooper()).post {
            val density = webView.resources.displayMetrics.density
            adphHolderRef?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
            val holder = FrameLayout(webView.context)
            webView.addView(holder, AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (containerHeight * density).toInt(),
                (json.optInt("left") * density).toInt(), (json.optInt("top") * density).toInt()))
            adphHolderRef = WeakReference(holder)
            setupAdContainer(holder, EmbedAdType.INNER_EMBED)
        }
    }

    /** The height the page keeps for the ad, as the page's script takes it. */
    override fun toString(): String = containerHeight.toString()
}
