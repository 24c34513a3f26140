package app.feed.list.ui

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** View ids of the feed's layouts (news items, the lock screen's container, the popup's close items). */
object FeedViewIds {
    @JvmField val container = R.id.container
    @JvmField val title = R.id.title
    @JvmField val date = R.id.date
    @JvmField val from = R.id.from
    @JvmField val image1 = R.id.image1
    @JvmField val image2 = R.id.image2
    @JvmField val image3 = R.id.image3
    @JvmField val pw_item_close_cardscreen = R.id.pw_item_close_cardscreen
    @JvmField val pw_item_close_news = R.id.pw_item_close_news
}
