/*
 * Callback that receives a clicked feed item and its view.
 */
package app.feed.adapter

import android.view.View
import app.feed.list.ui.NewsItem

interface ItemClickListener {
    fun onItemClick(item: NewsItem, view: View)
}
