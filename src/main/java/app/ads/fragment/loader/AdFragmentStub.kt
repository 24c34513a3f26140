/*
 * Acts as a FragmentProvider whose createFragment always fails with an AdsException of code 63, so
 * callers never get a fragment. attach sets the same cached, non-forced launcher flags as the
 * loader.
 */
package app.ads.fragment.loader

import androidx.fragment.app.Fragment

import com.tz.gg.pipe.AdsException

import ad.config.NewsConfig

import app.events.ActionListener
import app.download.launcher.PageLauncher
import app.storage4.EventReporter
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory.FlowRequest

import text.codec.StringDecoder

/** Provider that never creates a fragment: it fails with an [AdsException] instead. */
class AdFragmentStub(request: FlowRequest) : FragmentProvider {

    override fun attach(launcher: PageLauncher) {
        launcher.forceReload = false
        launcher.cacheEnabled = true
    }

    override fun createFragment(channel: NewsConfig.Channel, listener: ActionListener): Fragment {
        // The flush must come before the throw, since nothing after it in this method runs.
        EventReporter.flush()
        throw AdsException(63, StringDecoder.decode(byteArrayOf(), 6))
    }

}
