/*
 * Reports ad lifecycle events (load, click, close, error, reward, impression) to EventDispatcher.
 * Each report method builds a parameter map through StringBuilderDecoder.buildParams and adds the
 * scene id, and usually the ad id, under keys decoded from byte arrays. It then hands the event
 * name, the dispatcher instance and the map to StringBuilderDecoder for sending. The object keeps
 * no state of its own.
 */
package app.ads.tracking

import android.content.Context
import app.core.di.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import common.text.StringDecoder

/**
 * 广告事件上报：将各类广告事件及其参数分发到 EventDispatcher。
 */
object AdEventTracker {
    /**
     * Looked up from AppComponentHolder on every access rather than cached, so it reflects
     * whatever component is installed at that moment.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    /**
     * The ad id seeds buildParams and is also put explicitly, and a null ad id is passed through
     * to both.
     */
    fun reportAdLoad(sceneId: String, adId: String?) {
        StringBuilderDecoder.send(
            byteArrayOf(), 90, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 224, adId).apply {
                put(StringDecoder.decode(byteArrayOf(), 4), sceneId)
                put(StringDecoder.decode(byteArrayOf(), 35), adId)
            }
        )
    }

    /**
     * Same shape as reportAdLoad, but the scene key is decoded with Base64Decoder rather than
     * StringDecoder.
     */
    fun reportAdClick(sceneId: String, adId: String?) {
        StringBuilderDecoder.send(
            byteArrayOf(), 31, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 56, adId).apply {
                put(Base64Decoder.decodeWithKey(byteArrayOf(), 85), sceneId)
                put(StringDecoder.decode(byteArrayOf(), 216), adId)
            }
        )
    }

    /**
     * Only the scene id is recorded. It is nullable and also seeds buildParams in place of an ad
     * id.
     */
    fun reportAdClose(sceneId: String?) {
        StringBuilderDecoder.send(
            byteArrayOf(), 87, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 71, sceneId).apply {
                put(Base64Decoder.decodeWithKey(byteArrayOf(), 244), sceneId)
            }
        )
    }

    /** Reports the event [name] of the page [value] (the clean page's entries). */
    fun onEvent(name: String, value: String) {
        // Bypasses StringBuilderDecoder: the event name doubles as the sole map key, so onEvent(a,
        // b) dispatches a with {a=b}.
        EventDispatcher.dispatch(name, mapOf(name to value))
    }

    /**
     * Sent through sendSilently instead of send, unlike load, click, close and reward.
     */
    fun reportAdError(sceneId: String, adId: String?) {
        StringBuilderDecoder.sendSilently(
            byteArrayOf(), 228, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 132, adId).apply {
                put(StringDecoder.decode(byteArrayOf(), 110), sceneId)
                put(StringDecoder.decode(byteArrayOf(), 20), adId)
            }
        )
    }

    fun reportAdReward(sceneId: String, adId: String?) {
        StringBuilderDecoder.send(
            byteArrayOf(), 99, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 112, adId).apply {
                put(Base64Decoder.decodeWithKey(byteArrayOf(), 249), sceneId)
                put(StringDecoder.decode(byteArrayOf(), 193), adId)
            }
        )
    }

    /**
     * Also uses sendSilently, and decodes the ad id key with Base64Decoder.
     */
    fun reportAdImpression(sceneId: String, adId: String?) {
        StringBuilderDecoder.sendSilently(
            byteArrayOf(), 33, EventDispatcher.instance, StringBuilderDecoder.buildParams(byteArrayOf(), 234, adId).apply {
                put(StringDecoder.decode(byteArrayOf(), 5), sceneId)
                put(Base64Decoder.decodeWithKey(byteArrayOf(), 139), adId)
            }
        )
    }
}
