/*
 * Builds and shows a fragment for one news channel. A handler config is resolved from the channel,
 * download category, display name and a dark flag; that config creates the fragment with a
 * BannerFragmentLoader, and a PageLauncher shows it. A missing config or fragment is logged and
 * thrown as AdsException. After launch, the shared PageSyncer's page index is advanced on the
 * plugin scope.
 */
package ads.provider.splash

import androidx.fragment.app.Fragment
import app.base.common.core.di.holder.AppComponentHolder
import app.download.launcher.DownloadConstants
import app.download.launcher.PageLauncher
import ads.guard.PluginManager
import app.ad.report.sender.PageSyncer
import app.route.handler.HandlerFactory
import app.route.handler.HandlerFactory.FlowRequest
import ad.config.NewsConfig
import app.text.codec.core.impl.StringDecoder
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import security.strings.StringDecryptor

/**
 * Fragment 加载管线
 */
private suspend fun CoroutineScope.loadFragment(
    adConfig: AdConfig,
    channel: NewsConfig.Channel,
    loaderTarget: AdLoadTimer.Companion,
    nameRef: Ref.ObjectRef<String>,
    activityRef: Ref.ObjectRef<NewsConfig>,
) {
    val category: String = DownloadConstants.category
    var displayName = nameRef.element
    // True only when the activity config's type equals the decoded constant; it is passed into the
    // FlowRequest.
    var isDark = activityRef.element.type == StringDecoder.decodeWithKey(byteArrayOf(), 179)
    val config = HandlerFactory.create(
        FlowRequest(channel, category, displayName, isDark),
    )
    // No handler for this channel: log it, then abort with AdsException code 51 carrying the
    // channel id, before any fragment is built.
    if (config == null) {
        adConfig.logger.error(
            StringDecoder.decodeWithKey(byteArrayOf(), 243) +
                    channel.id +
                    StringDecryptor.decode(byteArrayOf(), 28),
        )
        val s = StringDecoder.decodeWithKey(byteArrayOf(), 76) + channel.id
        throw AdsException(51, s)
    }

    val fragmentLoader = BannerFragmentLoader(channel)
    val fragment: Fragment? = config.createFragment(channel, fragmentLoader)
    // A null fragment is also fatal, with code 61 so it can be told apart from a missing handler
    // (51).
    if (fragment == null) {
        adConfig.logger.error(
            StringDecryptor.decode(byteArrayOf(), 140) +
                    channel.id +
                    StringDecryptor.decode(byteArrayOf(), 66),
        )
        val s2 = StringDecryptor.decode(byteArrayOf(), 115) + channel.id
        throw AdsException(
            61,
            s2
        )
    }

    adConfig.logger.log(
        StringDecoder.decodeWithKey(byteArrayOf(), 123) +
                channel.id + ' ' + run {
            // each byte is XOR-chained with the one before it, the first with a fixed key
            val bs = byteArrayOf()
            // Runs from the last byte down, so each byte is combined with a predecessor not yet
            // changed.
            var index = 17
            while (index >= 1) {
                val previous = index - 1
                bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                index = previous
            }
            bs[0] = (bs[0].toInt() xor 127).toByte()
            String(bs, Charsets.UTF_8)
        }
    )

    // The url is set and the config bound before launch() is called.
    val sb: PageLauncher = PageLauncher(AppComponentHolder.baseAppComponent.application, fragment)
    sb.setUrl(DownloadConstants.category)
    config.bindLauncher(sb)
    sb.launch()
    // Runs in a separate coroutine, so loadFragment returns without waiting for the page index to
    // advance.
    PluginManager.getInstance().scope.launch {
        (loaderTarget.configLazy.value as PageSyncer).advancePageIndex(false)
    }
}
