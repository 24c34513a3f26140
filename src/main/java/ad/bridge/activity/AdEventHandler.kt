package ad.bridge.activity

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
        AdLauncher.openAd(context)
    }

    override fun onDisconnect(context: Context, mediaInfo: MediaInfo) {
        AdLauncher.sendAdEvent(mediaInfo, ResourceStrings.decode(byteArrayOf(), 76))
    }

    override fun onAdd(context: Context, request: AdRequest) {
        val bytes = byteArrayOf()
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 177).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onBind(context: Context, request: AdRequest) {
        val bytes = byteArrayOf()
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 108).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onRemove(context: Context, request: AdRequest) {
    }
}
