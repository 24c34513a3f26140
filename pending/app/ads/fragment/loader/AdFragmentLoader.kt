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

/** Reads active ad config, randomly picks one item, wraps it in a [TaskFragment]. */
class AdFragmentLoader(request: FlowRequest) : FragmentProvider {

    fun wrapStub(task: TaskInfo): TaskFragment {
        val fragment = TaskFragment()
        fragment.task = task
        return fragment
    }

    override fun attach(launcher: PageLauncher) {
        launcher.forceReload = false
        launcher.cacheEnabled = true
    }

    override fun createFragment(channel: NewsConfig.Channel, listener: ActionListener): Fragment? {
        val displayConfig = SessionManager.getSession()?.displayConfig
        if (displayConfig == null) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 15, 214))
            return null
        }
        if (!displayConfig.hasItems()) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 21, 26))
            return null
        }
        val picked = displayConfig.items!!.randomOrNull(Random)
        if (picked == null) {
            SessionFactory.createQuinarySession().log(decodeChained(byteArrayOf(), 16, 2))
            return null
        }
        return wrapStub(picked)
    }

    /** Undoes the chained XOR of [bytes] from [lastIndex] down to 1, then applies [key] to the first byte. */
    private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
        var index = lastIndex
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

}
