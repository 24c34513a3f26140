/*
 * Drops the owning fragment's loadDisposable reference when run as an RxJava Action.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Action

class ResetTask(val owner: TabFeedFragment) : Action {
    override fun run() {
        owner.loadDisposable = null
    }
}
