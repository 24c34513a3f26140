/*
 * Maps a FeedResponse to its data list and gives an empty list when the data is null.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function

object ListUnwrapper : Function<Any, Any> {
    override fun apply(result: Any): Any = (result as FeedResponse).getData() as List<Any>? ?: emptyList<Any>()
}
