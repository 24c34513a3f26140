/*
 * Reacts to updates of a news state for the main activity. Only a non-null NewsState with ordinal
 * 2 does anything: it first reports an event, with arguments from repository.buildArgs(237), and
 * then a message, both through EventDispatcher. After that it queues a FragmentReplaceRunnable on
 * the activity's ActivityRouter. Null and every other state are ignored.
 */
package app.feature.battery.charge

import app.common.ui.page.lifecycle.scope.ActivityRouter
import app.debug.cache.EventDispatcher
import com.tz.gg.zz.lock.empty.NewsState
import lib.lifecycle.Observer
import app.main3.MainActivity

/**
 * Watches a [NewsState]. When the state with ordinal 2 arrives, it reports two events
 * and hands a [FragmentReplaceRunnable] to the [ActivityRouter] of [repository].
 */
class NewsObserver<T>(val repository: MainActivity) : Observer {

    override fun onChanged(data: Any?) {
        // The cast target is nullable, so a null value passes through to the check below, while a
        // value of any other type throws ClassCastException.
        val newsState = data as NewsState?
        if (newsState != null && newsState.ordinal == 2) {
            val dispatcher = EventDispatcher
            val bs = byteArrayOf()
            for (i in 17 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 209).toByte()
            dispatcher.onEvent(String(bs, Charsets.UTF_8), repository.buildArgs(237))
            val bs1 = byteArrayOf()
            for (i in 18 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (bs1[0].toInt() xor 216).toByte()
            dispatcher.onMessage(String(bs1, Charsets.UTF_8))
            // The router is fetched only after both dispatcher calls, so the fragment replacement
            // is queued after the events are reported.
            val router = ActivityRouter.from(repository)
            val runnable = FragmentReplaceRunnable(repository)
            router.execute(runnable)
        }
    }
}
