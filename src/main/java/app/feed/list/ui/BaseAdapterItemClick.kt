package app.feed.list.ui

import android.view.View

/** A tap on the failed load-more row of [fragment]'s list: loads that page again. */
class BaseAdapterItemClick(private val fragment: NewsFeedFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.load(false)
    }
}
