/*
 * Opens the ad activity from a resumed FragmentActivity and reports ad events with media details
 * to EventDispatcher. openAd checks the context type and its lifecycle, then launches with an
 * Options whose enabled flag is false. AdStatusConsumer receives the statuses from that launch and
 * logs each one. sendAdEvent builds an ordered map of the media's duration, its label and the
 * event name, and dispatches it.
 */
package ad.bridge.activity

import app.core.base.text.encoded.XorStrings
import ad.dialog.open.AdLauncher as AdActivityLauncher
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.debug.cache.EventDispatcher
import app.media.Consumer
import app.playback.model.MediaInfo
import app.process.util.Logger
import app.strings.codec.ResourceStrings
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder

object AdLauncher {
    /**
     * Runs once, when the object is first used; the decoded result is discarded.
     */
    init {
        ResourceStrings.decode(byteArrayOf(), 253)
    }

    @JvmStatic
    fun openAd(context: Context) {
        if (context !is FragmentActivity) {
            Logger.error(
                ResourceStrings.decode(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 228) + context + StringDecoder.decode(byteArrayOf(), 85)
            )
            return
        }
        // A destroyed, finishing or not-resumed activity is skipped without logging, unlike a
        // context that is not a FragmentActivity.
        if (context.isDestroyed || context.isFinishing || context.lifecycle.currentState != Lifecycle.State.RESUMED){
            return
        }
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 237)
        val options= AdActivity.Options(String(bytes, Charsets.UTF_8))
        options.enabled = false
        AdActivityLauncher.launchWithRequest(context, options,true, AdStatusConsumer)
    }

    object AdStatusConsumer : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            val tag = ResourceStrings.decode(byteArrayOf(), 9)
            val bytes = byteArrayOf()
            XorStrings.decodeInPlace(bytes, 141)
            Logger.error(
                tag,
                String(bytes, Charsets.UTF_8) + ResourceStrings.decode(byteArrayOf(), 185) + status
            )
        }
    }

    @JvmStatic
    fun sendAdEvent(mediaInfo: MediaInfo, event: String) {
        // linkedMapOf keeps insertion order. A null duration or label becomes an empty string, so
        // the map holds no null values.
        val params = linkedMapOf(
            ResourceStrings.decode(byteArrayOf(), 189) to (mediaInfo.duration?:""),
            StringDecoder.decode(byteArrayOf(), 230) to (mediaInfo.label ?: ""),
            StringDecoder.decode(byteArrayOf(), 197) to event ,
            )
        EventDispatcher.dispatchEvent(ResourceStrings.decode(byteArrayOf(), 240), params)
    }
}
