/*
 * Chooses which binder draws each AdEvent, based on its type, as a function that MultiType calls
 * with a position and an item. Three types map to the image, video and ad binders, and every other
 * type goes to the injected factory.
 */
package app.feed.adapter

import app.feed.list.ui.AdEvent
import com.drakeet.multitype.ItemViewBinder
import kotlin.reflect.KClass

class ViewTypeResolver(
    val factory: FeedTypeResolver
) : (Int, AdEvent) -> KClass<out ItemViewBinder<*, *>> {

    override operator fun invoke(pos: Int, feed: AdEvent): KClass<out ItemViewBinder<*, *>> {
        // Branches are checked in order, so the first matching type wins.
        return when (feed.type) {
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 89) -> ImageFeedAdapter::class
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 57) -> FeedVideoAdapter::class
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 151) -> AdFeedAdapter::class
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 185) -> factory.resolveViewType(feed)
            else -> factory.resolveViewType(feed)
        }
    }
}
