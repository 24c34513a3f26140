package app.feed.list.stat

import app.debug.cache.EventDispatcher

/** The news feed's statistics: [tracker] hands its events to the program's event dispatcher. */
object FeedStats {
    private val tracker = FeedTracker()

    fun tracker(): FeedTracker = tracker

    class FeedTracker {
        fun onEvent(name: String, params: Map<String, String> = emptyMap()) {
            EventDispatcher.dispatchEvent(name, params)
        }
    }
}
