// Stand-in for the vimedia game SDK's web drawing page (com.libVigame.draw.WbTallaRa), which loads the SDK's own
// H5 page from its servers and cannot run here. Not the SDK: openTallaRa puts the SDK's page container (a view with
// the id "webViewContainer") holding an empty WebView into the activity and, a moment later on the main thread,
// reports the page as finished to the callback the app hands it; ad results handed back are kept.
package com.libVigame.draw

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout

class WbTallaRa(private val context: Activity) {

    interface Callback {
        fun onClose()
        fun onPageFinished(url: String?)
        fun onRequestAd(slotId: String?)
        fun onDisplayChanged(url: String?, top: Int, left: Int, width: Int, height: Int)
        fun onTrackEvent(eventName: String?, extra: Map<String?, String?>?)
        fun hasAd(slotId: String?): Boolean
    }

    /** The ad results handed back: (type, code, slot id). */
    val adResults = mutableListOf<Triple<String, Int, String>>()

    fun openTallaRa(activity: Activity, landscape: Boolean, callback: Callback) {
        val container = FrameLayout(activity)
        container.id = activity.resources.getIdentifier("webViewContainer", "id", activity.packageName)
        val webView = WebView(activity)
        container.addView(webView)
        activity.setContentView(container)
        Handler(Looper.getMainLooper()).post { callback.onPageFinished(webView.url) }
    }

    fun returnAdResult(type: String, code: Int, slotId: String) {
        adResults.add(Triple(type, code, slotId))
    }
}
