/*
 * Triggers a feed reload with false whenever a non-null, non-negative value arrives while the host
 * is resumed.
 */
package app.feed.list.ui

import androidx.lifecycle.Observer

internal class ResumedPageObserver<T>(val host: NewsFeedFragment) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        if (host.isResumed && t != null && t >= 0) {
            host.viewModel.load(false)
        }
    }

}
