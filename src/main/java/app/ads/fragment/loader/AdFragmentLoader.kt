/*
 * Builds the page fragment for a channel from the current session's display config. createFragment
 * checks three things in order: a config exists, it has a task, and an item can be picked. On the
 * first failure it logs through a new quinary session and returns null; otherwise wrapStub turns
 * the randomly picked item into a WebViewFragment. attach separately sets the launcher to cached
 * loading without a forced reload.
 */
package app.ads.fragment.loader

import androidx.fragment.app.Fragment

import kotlin.random.Random

import ad.config.NewsConfig
import app.auth.session.SessionManager
import app.lock.battery.events.SessionFactory

import ad.config.TaskInfo
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory.FlowRequest
import app.download.launcher.PageLauncher
import app.events.ActionListener
import app.text.cipher.StringDecoder

/** Reads active ad config, randomly picks one item, wraps it in a [WebViewFragment]. */
class AdFragmentLoader(request: FlowRequest) : FragmentProvider {

    fun wrapStub(task: TaskInfo): WebViewFragment {
        val fragment = WebViewFragment()
        fragment.pageInfo = task
        return fragment
    }

    override fun attach(launcher: PageLauncher) {
        launcher.forceReload = false
        launcher.cacheEnabled = true
    }

    override fun createFragment(channel: NewsConfig.Channel, listener: ActionListener): Fragment? {
        val displayConfig = SessionManager.getSession()?.getDisplayConfig()
        if (displayConfig == null) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 15, 214))
            return null
        }
        if (!displayConfig.hasTask()) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 21, 26))
            return null
        }
        // randomOrNull returns null only for an empty list, so an items list of size 0 ends in the
        // third null branch; with 3 items, each has a one-in-three chance.
        val picked = displayConfig.items!!.randomOrNull(Random)
        if (picked == null) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 16, 2))
            return null
        }
        return wrapStub(picked)
    }

    private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String = StringDecoder.decode(bytes, key)

}
