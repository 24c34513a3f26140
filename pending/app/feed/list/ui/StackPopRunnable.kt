package app.feed.list.ui

import io.reactivex.rxjava3.functions.Action

class StackPopRunnable(val owner: HistorySync) : Action {
    override fun run() {
        owner.pending.let {
            // popped page index, or null if the stack is empty or the pop failed
            val pageId: Int? = if (it.pendingIds.isNotEmpty()) {
                // note stack.pop may throw exception
                try {
                    it.pendingIds.pop()
                } catch (e: Exception) {
                    -1
                }
            } else {
                -1
            }.let { pageIndex ->
                if (pageIndex < 0) {
                    null
                } else {
                    pageIndex
                }
            }
            // emit the popped page index
            pageId?.let(owner.pageRequests::setValue)
        }
    }
}
