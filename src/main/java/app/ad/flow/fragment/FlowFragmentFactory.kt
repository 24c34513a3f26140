/*
 * Supplies the fragment for a flow request by turning the request into a path and reporting two
 * events with the path's parameter. It also logs a message that carries the flow key, then builds
 * a router navigation with the path and the request's validity flag. attach sets the launcher's
 * layout before the fragment is shown.
 */
package app.ad.flow.fragment

import ad.config.NewsConfig
import androidx.fragment.app.Fragment
import app.core.base.text.encoded.XorStrings
import app.base.ui.ScreenInfo
import app.debug.cache.EventDispatcher
import app.download.launcher.PageLauncher
import app.download.launcher.StringTable
import app.events.ActionListener
import app.lock.battery.events.SessionFactory
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory
import app.router.Router
import app.text.cipher.StringDecoder
import app.text.cipher.Base64Decoder

class FlowFragmentFactory(
    val flowSource: HandlerFactory.FlowRequest
) : FragmentProvider {

    override fun attach(launcher: PageLauncher) {
        // The value 17 is Gravity.CENTER, so the page is centred, with the same screen margin on
        // all four sides.
        launcher.gravity = 17
        launcher.setMargins(
            ScreenInfo.margin,
            ScreenInfo.margin,
            ScreenInfo.margin,
            ScreenInfo.margin
        )
        launcher.cacheEnabled = true
    }

    override fun createFragment(
        channel: NewsConfig.Channel,
        listener: ActionListener
    ): Fragment {
        // One path object serves every later step: both events take its param, the log line takes
        // its flowKey, and the navigation carries the whole path.
        val path = flowSource.toFlowPath()
        EventDispatcher.dispatchEvent(XorStrings.flowRequestEvent(), path.param)
        val logger = SessionFactory.createQuinarySession()
        // The message prefix is decoded in place before it is turned into text
        val prefix = byteArrayOf()
        XorStrings.decodeInPlace(prefix, 150)
        logger.log(
            String(prefix, Charsets.UTF_8)
                    + Base64Decoder.decodeWithKey(byteArrayOf(), 76) + path.flowKey + "]"
        )
        EventDispatcher.dispatchEvent(XorStrings.flowLaunchEvent(), path.param)
        // The request's validity is read once here and passed to the target as a boolean extra.
        val valid: Boolean = flowSource.request.isValid
        // navigation() must return a Fragment; a null result or any other type throws a
        // NullPointerException rather than returning.
        return Router.getInstance()
            .build(StringDecoder.decodeString(byteArrayOf(), 166))
            .withSerializable(StringTable.flowPathKey, path)
            .withBoolean(StringDecoder.decodeString(byteArrayOf(), 132), valid)
            .navigation() as? Fragment
            ?: throw NullPointerException(Base64Decoder.decodeWithKey(byteArrayOf(), 67))
    }
}
