/*
 * Builds the fragment for one flow ad step and decides whether the ad can be shown. createFragment
 * maps the channel id to a slot name and asks the ad loader whether that slot can be shown. It
 * then logs an event with the flow key, a status chosen by that answer, the slot's ad type and the
 * slot name. When the ad can be shown, it returns an unlock video fragment wired to a
 * FlowPlaqueCallback; otherwise it requests the ad, fires the listener and throws. The flow path
 * is built lazily once and shared by the logged key and the fragment.
 */
package app.ads.fragment.click

import androidx.fragment.app.Fragment
import app.ad.loader.AdLoader
import app.ad.loader.AdManagerProvider
import app.clock.core.NameTable
import app.ad.status.AdStatusObserver
import app.cache.EventReporter
import app.debug.cache.EventDispatcher
import app.download.launcher.PageLauncher
import app.events.ActionListener
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory
import app.text.builder.ByteTextBuilder
import app.text.cipher.ResourceStrings
import app.text.keyed.KeyedStrings
import ad.config.NewsConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class FlowPlaqueFactory(
    val flowSource: HandlerFactory.FlowRequest,
) : app.route.handler.FragmentProvider {

    /**
     * Converted on first access only, so later createFragment calls reuse the same path.
     */
    val flowLazy = lazy { flowSource.toFlowPath() }

    /**
     * Runs before fragments are made: one retry, no forced reload, caching on, title hidden.
     */
    override fun attach(controller: PageLauncher) {
        controller.apply {
            retryCount = 1
            forceReload = false
            cacheEnabled = true
            showTitle = false
        }
    }

    override fun createFragment(
        channel: NewsConfig.Channel,
        listener: ActionListener
    ): Fragment {
        val slotName = NameTable.resolve(channel.id)
        val canShow = app.ad.loader.AdLoader.getInstance().showAd(slotName)
        val flowKey = flowLazy.value.flowKey
        val slot = AdManagerProvider.FlowStoreHolder.getInstance().findSlot(slotName)
        // Falls back to a decoded default type when the store has no slot under this name.
        val adType = slot?.type ?: ResourceStrings.decode(byteArrayOf(), 8)
        val status = if (canShow) ResourceStrings.decode(byteArrayOf(), 77) else ResourceStrings.decode(byteArrayOf(), 102)

        EventReporter.logEvent(
            flowKey,
            status,
            slotName,
            adType,
            KeyedStrings.decode(byteArrayOf(), 157)
        )

        if (canShow) {
            // Same path object whose key was just logged, handed to both the callback and the
            // fragment.
            val flow = flowLazy.value
            return UnlockAdVideoFragment.newInstance(slotName, FlowPlaqueCallback(listener, flow), flow)
        }
        // Ad cannot be shown: request it, notify the listener and fail.
        app.ad.loader.AdLoader.getInstance().isAdReady(slotName)
        listener.onTrigger()
        // The listener has already fired by this point, so callers that catch this exception get
        // code 211 and a message that begins with the slot name.
        throw AdsException(211, ByteTextBuilder.StringBuilderDecoder.finishWith(byteArrayOf(), 35, ByteTextBuilder.StringBuilderDecoder.startBuilder(slotName)))
    }

    /**
     * Only onClosed reaches the listener; the other states dispatch a decoded event name with the
     * flow's params.
     */
    class FlowPlaqueCallback(
        val listener: ActionListener,
        val path: FlowPath
    ) : app.ad.status.AdStatusObserver() {
        override fun onClosed() {
            listener.onTrigger()
        }

        override fun onLoaded() {
            // decode the event name in place
            val bytesText = ResourceStrings.decode(byteArrayOf(), 151)
            EventDispatcher.dispatchEvent(bytesText, path.param)
        }

        override fun onLoading() {
            // decode the event name in place
            val bytesText = ResourceStrings.decode(byteArrayOf(), 142)
            EventDispatcher.dispatchEvent(bytesText, path.param)
        }

        override fun onError() {
            // decode the event name in place
            val bytesText = ResourceStrings.decode(byteArrayOf(), 37)
            EventDispatcher.dispatchEvent(bytesText, path.param)
        }
    }
}
