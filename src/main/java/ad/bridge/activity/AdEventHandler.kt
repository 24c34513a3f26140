/*
 * Implements the ServiceCallback hooks so that a connect opens an ad screen, a disconnect reports
 * an ad event with the media's details, and an add or bind request sends a decoded message to
 * EventDispatcher; the other hooks do nothing.
 */
package ad.bridge.activity

import app.core.base.text.encoded.XorStrings
import android.content.Context
import app.ad.status.AdRequest
import app.debug.cache.EventDispatcher
import app.playback.model.MediaInfo
import app.playback.model.ServiceCallback
import app.strings.codec.ResourceStrings

class AdEventHandler : ServiceCallback {
    override fun setEnabled(play: Boolean) {
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onConnect(context: Context, mediaInfo: MediaInfo) {
        // openAd returns early unless this context is a FragmentActivity in the RESUMED state.
        AdLauncher.openAd(context)
    }

    override fun onDisconnect(context: Context, mediaInfo: MediaInfo) {
        AdLauncher.sendAdEvent(mediaInfo, ResourceStrings.decode(byteArrayOf(), 76))
    }

    override fun onAdd(context: Context, request: AdRequest) {
        val bytes = byteArrayOf()
        // The array is read as UTF-8 after decodeInPlace, so the message is whatever that call
        // leaves in it.
        XorStrings.decodeInPlace(bytes, 177)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onBind(context: Context, request: AdRequest) {
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 108)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onRemove(context: Context, request: AdRequest) {
    }
}
