/*
 * Supplies a page anchored to the bottom edge with no margins, which shows an UnlockFragment for a
 * flow request. attach sets up the launcher, and createFragment converts the request to a
 * FlowPath, reports one event with that path's param, and builds the fragment with a decoded id
 * and a ConfigStatusHandler. That handler then receives each AdStatus the fragment gets from its
 * ad load, and reports further events for three status ordinals using the same path's param.
 */
package app.ad.flow.factory

import ad.config.NewsConfig
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.flow.fragment.UnlockFragment
import app.debug.cache.EventDispatcher
import app.download.launcher.PageLauncher
import app.events.ActionListener
import app.media.Consumer
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory
import app.text.cipher.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFactory(@JvmField val pathProvider: HandlerFactory.FlowRequest) : FragmentProvider {

    companion object {
        // Strings are stored XOR-chained: each byte with its predecessor, the first one with a key.
        private val TAG = StringDecoder.decode(byteArrayOf(), 135)
    }

    override fun attach(launcher: PageLauncher) {
        launcher.gravity = Gravity.BOTTOM
        // Zero margins with bottom gravity place the page flush against the bottom edge.
        launcher.setMargins(0, 0, 0, 0)


        launcher.cacheEnabled = true
    }

    override fun createFragment(channel: NewsConfig.Channel, commonEventListener: ActionListener): Fragment {
        // The path is converted only once, so the opening event and the handler share one FlowPath
        // and every event for this fragment carries the same param.
        val flowPath = pathProvider.toFlowPath()
        val bytesText = StringDecoder.decode(byteArrayOf(), 151)
        EventDispatcher.dispatchEvent(bytesText, flowPath.param)
        return UnlockFragment.newInstance(
            StringDecoder.decode(byteArrayOf(), 43),
            ConfigStatusHandler(flowPath)
        )
    }

    /**
     * Maps status ordinals to events, and does nothing else with the status.
     */
    class ConfigStatusHandler(@JvmField val path: FlowPath) : Consumer<AdStatus> {

        override fun accept(t: AdStatus?) {
            // Branches are selected by AdStatus ordinal.
            when (t?.ordinal) {
                // Ordinals 3, 4 and 6 each report their own event; a null status or any other
                // ordinal falls to the empty else and reports nothing.
                3 -> {
                    val bytesText = StringDecoder.decode(byteArrayOf(), 234)
                    EventDispatcher.dispatchEvent(bytesText, path.param)
                }
                4 -> {
                    val bytesText = StringDecoder.decode(byteArrayOf(), 219)
                    EventDispatcher.dispatchEvent(bytesText, path.param)
                }
                6 -> {
                    val bytesText = StringDecoder.decode(byteArrayOf(), 171)
                    EventDispatcher.dispatchEvent(bytesText, path.param)
                }
                else -> {

                }
            }
        }
    }
}
