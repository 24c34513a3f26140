/*
 * Implements ServiceCallback by reporting lifecycle events. Several callbacks decode a stored byte
 * message in place and pass the resulting UTF-8 string to EventDispatcher.onMessage. Connect and
 * disconnect instead hand off to AdLauncher, to open an ad or to send an event for the media.
 */
package ad.bridge.activity

import app.core.base.text.encoded.XorStrings
import android.content.Context

import app.debug.cache.EventDispatcher
import app.kots.state.KotsStateListener
import app.ad.status.AdRequest
import app.playback.model.MediaInfo
import app.playback.model.ServiceCallback
import app.support.strings.res.decode.ResourceStrings

class AppLifecycleHandler : ServiceCallback {

    override fun onAdd(context: Context, adRequest: AdRequest) {
        // Decoding rewrites this array in place, so the String must be built after the call;
        // building it first would pass the still-encoded bytes.
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        XorStrings.decodeInPlace(bytes, 11)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onBind(context: Context, adRequest: AdRequest) {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        XorStrings.decodeInPlace(bytes, 102)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
        // Only contexts that implement KotsStateListener are switched off; any other context just
        // gets the message.
        if (context is KotsStateListener) {
            context.setKotsEnabled(false)
        }
    }

    override fun onConnect(context: Context, mediaInfo: MediaInfo) {
        AdLauncher.openAd(context)
    }

    override fun onCreate() {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        XorStrings.decodeInPlace(bytes, 44)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

    override fun onDisconnect(context: Context, mediaInfo: MediaInfo) {
        // Reports the disconnected media to AdLauncher together with a decoded event string.
        AdLauncher.sendAdEvent(mediaInfo, ResourceStrings.decode(byteArrayOf(), 184))
    }

    override fun onPause() {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        XorStrings.decodeInPlace(bytes, 106)
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onRemove(context: Context, adRequest: AdRequest) {
    }

    override fun onResume() {
    }

    override fun setEnabled(enabled: Boolean) {
        // Only enabling emits a message; setEnabled(false) does nothing.
        if (enabled) {
            val bytes = byteArrayOf()
            // chained-xor encoded message, decoded in place
            XorStrings.decodeInPlace(bytes, 122)
            EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
        }
    }
}
