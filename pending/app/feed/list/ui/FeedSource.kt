/*
 * Builds one FeedRequest for each subscription and emits it, then completes. The request pairs the
 * params' activity with a RouterCleanScenes wrapped around that activity's router. It copies the
 * enabled flag and key from the params, and attaches a config holder only when the params' cache
 * reports itself available.
 */
package app.feed.list.ui

import ad.config.ConfigHolder
import app.lock.battery.events.SessionFactory
import app.router.ActivityRouter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class FeedSource<T>(private val params: FeedParams) : ObservableOnSubscribe<FeedRequest> {
    override fun subscribe(emitter: ObservableEmitter<FeedRequest>) {
        val session = SessionFactory.createSecondarySession()
        // Restores the message bytes in place
        val bs = byteArrayOf()
        var i1 = 26
        // Runs from the highest index down to 1, so each byte is XORed with its predecessor while
        // that predecessor is still unchanged. The first byte is then handled on its own with a
        // constant.
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 219).toByte()
        session.log(String(bs, Charsets.UTF_8))
        val request = FeedRequest(
            params.getActivity(),
            RouterCleanScenes(ActivityRouter.of(params.getActivity()))
        ).apply {
            configHolder = if (params.cache.isAvailable()) ConfigHolder(params.cache) else null
            enabled = params.enabled
            url = params.key
        }
        // Skips both signals once the subscriber has disposed, so nothing is pushed to a cancelled
        // stream.
        if (!emitter.isDisposed) {
            emitter.onNext(request)
            emitter.onComplete()
        }
    }

}
