/*
 * Callback for clicks on a news item; the clicked view may be null.
 */
package app.feed.list.ui

import android.view.View

interface OnItemClickListener {
    fun onItemClick(item: NewsItem, view: View?)
}
