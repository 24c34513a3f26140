/*
 * Chooses the binder class for a feed item: items with more than one image always use
 * NewsFeedAdapter, and all others use FeedAdapter or ImageFeedAdapter depending on a stored
 * boolean flag.
 */
package app.feed.adapter

import app.common.data.KeyValueStore
import app.core.base.text.encoded.XorStrings
import app.feed.list.ui.AdEvent
import com.drakeet.multitype.ItemViewBinder
import kotlin.reflect.KClass

object FeedTypeResolver {

    fun resolveViewType(item: AdEvent): KClass<out ItemViewBinder<*, *>> {
        // Checked before the flag, so the preference never affects multi-image items.
        if (item.images.size > 1) return NewsFeedAdapter::class
        // Inline XOR-chained string used as the preference key
        val bs = byteArrayOf()
        XorStrings.decodeInPlace(bs, 52)
        // A missing key reads as false, so FeedAdapter is the default.
        return if (!KeyValueStore.getBoolean(String(bs, Charsets.UTF_8), false)) FeedAdapter::class else ImageFeedAdapter::class
    }
}
