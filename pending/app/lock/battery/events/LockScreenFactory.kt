/*
 * Builds a TabFeedFragment from a route index and its options, choosing the repository and the
 * page loader from the request type and the option flags.
 */
package app.lock.battery.events

import app.fragment.route.FragmentRegistry
import app.feed.list.ui.EventHandlers
import app.feed.list.ui.FeedDataSource
import app.feed.list.ui.ReportLogger
import app.feed.list.ui.StartupEventHandler
import app.feed.list.ui.TabFeedFragment
import app.cpu.channel.model.CpuChannelProvider
import app.cpu.channel.model.CpuTopChannelProvider
import app.text.cipher.xor.codec.StringDecoder
import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.OooOoO
import util.text.TextCodec

class LockScreenFactory : OooOoO<Int, FragmentRegistry.RouteOptions, TabFeedFragment> {
    override fun apply(t: Int?, u: FragmentRegistry.RouteOptions?): TabFeedFragment {
        // An index of exactly 0 throws; a null or any other index continues.
        t?.takeIf { it == 0 }?.let { throw RuntimeException(TextCodec.decode(byteArrayOf(), 19)) }
        val request = u?.request ?: EventHandlers.logger
        // A null options argument throws here, even when the request came from the fallback.
        val options = u!!
        val fragment = TabFeedFragment()
        // With isSdkTypeTwo, reuse picks CpuChannelProvider and its absence picks
        // CpuTopChannelProvider; otherwise a FeedDataSource is used.
        fragment.repository = if (request.isSdkTypeTwo) {
            if (!options.reuse) CpuTopChannelProvider() else CpuChannelProvider()
        } else {
            FeedDataSource(StringDecoder.decode(byteArrayOf(), 112))
        }
        fragment.tabFactory = request
        fragment.firstLoad = options.lazy
        fragment.retainState = options.retain
        fragment.pageLoader = if (options.retain) StartupEventHandler() else ReportLogger("")
        return fragment
    }

}
