package app.ads.webinterrupt

import android.view.ViewGroup
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainerFactory
import ad.slot.AdResult
import app.base.common.util.ui.screen.ScreenInfo
import app.text.cipher.Base64Decoder
import app.debug.cache.EventDispatcher
import app.lock.battery.events.SessionFactory
import app.router.core.context.activity.util.ActivityRouter
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.vig.ads.embed.EmbedAdDisplayAdapter.EmbedAdType
import java.io.Closeable
import lib.text.StringDecoder

class EmbedAdDisplayCallback : EmbedAdDisplayAdapter.DisplayCallback {
    override fun displayAd(popper: ViewGroup, closeable: Closeable?, type: EmbedAdType) {
        if (ActivityRouter.resolve(popper.context) == null) {
            SessionFactory.createSecondarySession().warn(
                Base64Decoder.decode(byteArrayOf(), 102) + popper.context?.javaClass?.name
            )
            return
        }
        if (type == EmbedAdType.INNER_EMBED) {
            popper.setPadding(ScreenInfo.sidePadding(), 0, ScreenInfo.sidePadding(), 0)
        }
        AdLoader.getInstance().loadWithDefaults(
            decodeChained(byteArrayOf(), 8, 153),
            ViewGroupContainerFactory.create(popper)
        ) {
            when (it.status) {
                AdResult.Status.UNKNOWN_PLATFORM -> {
                    SessionFactory.createSecondarySession().warn(StringDecoder.decode(byteArrayOf(), 53))
                    EventDispatcher.onMessage(decodeChained(byteArrayOf(), 16, 44))
                }
                AdResult.Status.EMPTY,
                AdResult.Status.FINISH -> {
                    closeable?.close()
                }
                AdResult.Status.DISPLAY_FAILED -> {
                    EventDispatcher.onMessage(decodeChained(byteArrayOf(), 17, 53))
                }
                else -> Unit
            }
        }
    }

    // Undoes a chained XOR over the bytes, then XORs the first byte with the key.
    private fun decodeChained(bytes: ByteArray, last: Int, key: Int): String {
        var i = last
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
