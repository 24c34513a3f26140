/*
 * Swipe-to-refresh handler that makes the fragment's view model reload with its refresh flag set.
 */
package app.feed.list.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val fragment: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.load(true)
    }
}
