package app.feed.list.ui

import app.lock.battery.events.SessionFactory
import app.text.cipher.decodeWithKey
import common.util.json.JsonParser
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.NoSuchElementException

object CachedListSubscriber : ObservableOnSubscribe<List<AdItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<AdItem>>) {
        try {
            val key = ApiHolder.tag
            val value = ApiHolder.kvStore.get(key)
            if (value.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val e = NoSuchElementException(key + decodeWithKey(byteArrayOf(), 0x89))
                    if (!emitter.tryOnError(e)) {
                        RxJavaPlugins.onError(e)
                    }
                }
            } else {
                val items = JsonParser.parseList(
                    value,
                    AdItem::class.java
                )
                // 预处理每一项
                items?.forEach { it.prepare() }
                // 返回列表
                val resultList = items ?: emptyList()
                if (!emitter.isDisposed) {
                    emitter.onNext(resultList)
                    emitter.onComplete()

                    // 记录加载的条目数
                    val session = SessionFactory.createSecondarySession()
                    val bytes = byteArrayOf()
                    for (i in 19 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 202).toByte()
                    session.log("${String(bytes, Charsets.UTF_8)}${decodeWithKey(byteArrayOf(), 0x4C)}${resultList.size}]")
                }
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
