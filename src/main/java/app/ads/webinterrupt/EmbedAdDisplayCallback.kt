/*
 * Shows an embedded ad inside a given container view. It first checks that the container's context
 * resolves through ActivityRouter, then pads inner embeds and asks AdLoader to fill the container.
 * The result status decides what follows: an empty or finished result closes the supplied
 * closeable, and the other handled statuses only log or dispatch a message.
 */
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
        // When the context does not resolve, a warning carrying the context's class name is logged
        // and no ad is loaded.
        if (ActivityRouter.resolve(popper.context) == null) {
            SessionFactory.createSecondarySession().warn(
                Base64Decoder.decode(byteArrayOf(), 102) + popper.context?.javaClass?.name
            )
            return
        }
        if (type == EmbedAdType.INNER_EMBED) {
            // Only INNER_EMBED gets the screen side padding on left and right; BOTTOM_BOX keeps
            // the container's own padding.
            popper.setPadding(ScreenInfo.sidePadding(), 0, ScreenInfo.sidePadding(), 0)
        }
        AdLoader.getInstance().loadWithDefaults(
            StringDecoder.decode(byteArrayOf(), 153),
            ViewGroupContainerFactory.create(popper)
        ) {
            // Runs with the load result; statuses not listed here are ignored.
            when (it.status) {
                AdResult.Status.UNKNOWN_PLATFORM -> {
                    SessionFactory.createSecondarySession().warn(StringDecoder.decode(byteArrayOf(), 53))
                    EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 44))
                }
                AdResult.Status.EMPTY,
                AdResult.Status.FINISH -> {
                    // closeable may be null, and then nothing is closed.
                    closeable?.close()
                }
                AdResult.Status.DISPLAY_FAILED -> {
                    EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 53))
                }
                else -> Unit
            }
        }
    }
}
