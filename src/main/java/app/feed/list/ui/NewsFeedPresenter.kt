package app.feed.list.ui

import android.os.SystemClock
import app.feed.list.stat.FeedStats

/**
 * Reports the news feed page's use: entering it, and on leaving how long it was shown and how many news were opened.
 */
class NewsFeedPresenter(private val tracker: FeedStats.FeedTracker) {
    private var enteredAt = 0L
    private var clicks = 0

    fun onPageEnter(page: String) {
        enteredAt = SystemClock.elapsedRealtime()
        clicks = 0
        tracker.onEvent(page)
    }

    fun onItemClicked() {
        clicks++
    }

    fun onPageLeave(page: String) {
        if (enteredAt == 0L) return
        val shownMillis = SystemClock.elapsedRealtime() - enteredAt
        enteredAt = 0L
        tracker.onEvent(page, mapOf(KEY_SHOWN_MILLIS to shownMillis.toString(), KEY_CLICKS to clicks.toString()))
    }

    companion object {
        const val KEY_SHOWN_MILLIS = "shown_ms"
        const val KEY_CLICKS = "clicks"
    }
}
