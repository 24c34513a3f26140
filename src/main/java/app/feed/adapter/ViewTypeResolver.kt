package app.feed.adapter

import com.app.feed.list.ui.NewsItem
import com.drakeet.multitype.ItemViewBinder
import kotlin.reflect.KClass

class ViewTypeResolver(
    val factory: FeedTypeResolver
) : (Int, NewsItem) -> KClass<out ItemViewBinder<NewsItem, *>> {

    override operator fun invoke(pos: Int, feed: NewsItem): KClass<out ItemViewBinder<NewsItem, *>> {
        return when (feed.type) {
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 89) -> ImageFeedAdapter::class
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 57) -> FeedVideoAdapter::class
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 151) -> AdFeedAdapter::class
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 185) -> factory.resolveViewType(feed)
            else -> factory.resolveViewType(feed)
        }
    }
}
