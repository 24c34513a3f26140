/*
 * Emits the feed list cached on disk under RequestPool.tag: the JSON is parsed into NewsDetail
 * items, each is date-formatted, then onNext and onComplete follow; a missing or empty entry, or
 * any exception, becomes an error instead.
 */
package app.feed.list.ui

import app.feed.list.ui.pool.RequestPool
import app.lock.battery.events.SessionFactory
import app.text.cipher.decodeWithKey
import common.util.json.JsonParser
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.NoSuchElementException

object CachedListSubscriber : ObservableOnSubscribe<List<NewsDetail>> {
    override fun subscribe(emitter: ObservableEmitter<List<NewsDetail>>) {
        try {
            val key = RequestPool.tag
            // Reading the lazy value creates the disk store on first use.
            val value = RequestPool.diskKvLazy.value.get(key)
            if (value.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val e = NoSuchElementException(key + decodeWithKey(byteArrayOf(), 0x89))
                    // tryOnError returns false once the emitter has terminated, so the error goes
                    // to the global RxJava handler instead of being lost.
                    if (!emitter.tryOnError(e)) {
                        RxJavaPlugins.onError(e)
                    }
                }
            } else {
                val items = JsonParser.parseList(
                    value,
                    NewsDetail::class.java
                )
                // 预处理每一项
                items?.forEach { it.formatDate() }
                // 返回列表
                val resultList = items ?: emptyList()
                // A null parse result has already become an empty list here, so a live subscriber
                // still gets one onNext.
                if (!emitter.isDisposed) {
                    emitter.onNext(resultList)
                    emitter.onComplete()

                    // 记录加载的条目数
                    val session = SessionFactory.createSecondarySession()
                    session.log("${decodeWithKey(byteArrayOf(), 202)}${decodeWithKey(byteArrayOf(), 0x4C)}${resultList.size}]")
                }
            }
        } catch (e: Exception) {
            // A JSON parse failure lands here; if the subscriber has already disposed, the error
            // is dropped.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
