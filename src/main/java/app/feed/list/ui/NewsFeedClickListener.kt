/*
 * Adapts the feed adapter's ItemClickListener by forwarding each click, with its item and view, to
 * NewsFeedFragment.onItemClick.
 */
package app.feed.list.ui

import android.view.View
import app.feed.adapter.ItemClickListener

class NewsFeedClickListener(val fragment: NewsFeedFragment) : ItemClickListener {
    override fun onItemClick(item: NewsItem, view: View) {
        fragment.onItemClick(item, view)
    }
}
