/*
 * Ad-load callback that only casts the result to AdResult of NewsFeedAdPresentation and does
 * nothing more.
 */
package app.feed.list.ui

import ad.slot.AdResult
import app.media.Consumer

object ResultConsumer : Consumer<Any> {
    override fun accept(result: Any) {
        result as AdResult<NewsFeedAdPresentation>
    }
}
