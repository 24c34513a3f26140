/*
 * Builds a plaque ad fragment from a flow request. Each createFragment call converts the request
 * to a fresh flow path. It copies the path's four step ad names, origin, key and params into a
 * FlowAdRequest, together with the channel's closed flag and the request's flagged value. The
 * fragment receives a consumer that fires the listener whenever a reported count is zero or below.
 * attach applies the same launcher settings as FlowPlaqueFactory.
 */
package app.ads.fragment.click

import androidx.fragment.app.Fragment
import ad.flow.popup.FlowAdRequest
import app.download.launcher.PageLauncher
import app.events.ActionListener
import app.media.Consumer
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import ad.config.NewsConfig

class PlaqueFragmentFactory(
    val request: HandlerFactory.FlowRequest,
) : FragmentProvider {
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
        // Rebuilt on every call here, unlike the cached path in FlowPlaqueFactory.
        val flow = request.toFlowPath()
        val isPersonalized = channel.isClosed
        val adRequest = FlowAdRequest(100, isPersonalized).apply {
            stepAd1 = flow.getStepAdName(1)
            stepAd2 = flow.getStepAdName(2)
            stepAd3 = flow.getStepAdName(3)
            stepAd4 = flow.getStepAdName(4)
            from = flow.from
            flowKey = flow.flowKey
            params = flow.param
            // Preload follows the request's flagged value.
            preload = request.flagged
        }
        return AdPFragment.newInstance(adRequest, ZeroCountConsumer<Int>(listener))
    }

    // Notifies the listener once the reported count drops to zero or below.
    class ZeroCountConsumer<T>(val listener: ActionListener): Consumer<T> {
        /**
         * Each value is cast to Int; for counts 2, 1, 0, -1, the listener fires on 0 and fires
         * again on -1.
         */
        override fun accept(t: T) {
            if ((t as Int) <= 0) {
                listener.onTrigger()
            }
        }
    }
}
