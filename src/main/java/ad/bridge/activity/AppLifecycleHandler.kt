package ad.bridge.activity

import android.content.Context

import app.debug.cache.EventDispatcher
import app.kots.state.KotsStateListener
import app.ad.status.AdRequest
import app.playback.model.MediaInfo
import app.playback.model.ServiceCallback
import app.support.strings.res.decode.ResourceStrings

class AppLifecycleHandler : ServiceCallback {

    override fun onAdd(context: Context, adRequest: AdRequest) {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 11).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onBind(context: Context, adRequest: AdRequest) {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        for (index in 19 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 102).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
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
        for (index in 22 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 44).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

    override fun onDisconnect(context: Context, mediaInfo: MediaInfo) {
        AdLauncher.sendAdEvent(mediaInfo, ResourceStrings.decode(byteArrayOf(), 184))
    }

    override fun onPause() {
        val bytes = byteArrayOf()
        // chained-xor encoded message, decoded in place
        for (index in 21 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 106).toByte()
        EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
    }

    override fun onRemove(context: Context, adRequest: AdRequest) {
    }

    override fun onResume() {
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            val bytes = byteArrayOf()
            // chained-xor encoded message, decoded in place
            for (index in 23 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 122).toByte()
            EventDispatcher.onMessage(String(bytes, Charsets.UTF_8))
        }
    }
}
