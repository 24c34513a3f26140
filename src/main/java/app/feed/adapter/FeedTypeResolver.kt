package app.feed.adapter

import app.common.data.KeyValueStore
import app.feed.list.ui.NewsItem
import kotlin.reflect.KClass

object FeedTypeResolver {

    fun resolveViewType(item: NewsItem): KClass<*> {
        if (item.images.size > 1) return AdBaseCallback::class
        // Inline XOR-chained string used as the preference key
        val bs = byteArrayOf()
        var i1 = 11
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (52 xor bs[0].toInt()).toByte()
        return if (!KeyValueStore.getBoolean(String(bs, Charsets.UTF_8), false)) FeedAdapter::class else ImageFeedAdapter::class
    }
}
