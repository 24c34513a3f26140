/*
 * Unwraps a resource wrapper, prepares each ad item and returns that list; yields an empty list
 * when the resource or its data is null.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function

object FlattenItemsMapper : Function<Any, List<AdItem>> {
    override fun apply(source: Any): List<AdItem> {
        (source as ResourceWrapper).resource()?.apply {
            data?.let {
                it.forEach { ad -> ad.prepare() }
                return it
            }
        }
        return emptyList()
    }
}
