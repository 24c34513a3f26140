/*
 * Logs a message through a secondary session, then inserts the received item at a fixed index into
 * the list cached in HistorySync. The cached state is read, copied into a new mutable list,
 * changed, and written back as a Success state. Observers therefore get a new list object rather
 * than an edit to the old one.
 */
package app.feed.list.ui

import app.lock.battery.events.SessionFactory
import app.core.platform.base.arch.state.UiState as LoadState
import io.reactivex.rxjava3.functions.Consumer

class InsertNewsItemConsumer(val historySync: HistorySync, val index: Int) : Consumer<NewsItem> {
    override fun accept(item: NewsItem) {
        val nsTag = SessionFactory.createSecondarySession()
        // Chained XOR decoding, from the last byte down to the first
        val startOpBytes = byteArrayOf()
        var position = 23
        while (position >= 1) {
            val previous = position - 1
            startOpBytes[position] = (startOpBytes[position].toInt() xor startOpBytes[previous].toInt()).toByte()
            position = previous
        }
        startOpBytes[0] = (178 xor startOpBytes[0].toInt()).toByte()
        nsTag.log(String(startOpBytes, Charsets.UTF_8))

        // The !! throws if cachedItems holds no value yet, while null data inside the state is
        // treated as an empty list.
        val oldValue = historySync.cachedItems.value!!
        val oldData = oldValue.data
        @Suppress("UNCHECKED_CAST")
        val list: List<NewsItem> = oldData as List<NewsItem>? ?: emptyList()
        val mutable = list.toMutableList()
        // An index equal to the size appends. A larger index skips the insert but still
        // republishes the state, e.g. index 5 into 3 items leaves the same 3 items.
        if (index <= mutable.size) {
            mutable.add(index, item)
        }
        historySync.cachedItems.setValue(LoadState.Success(mutable))
    }
}
