/*
 * Replaces the default channel's children with a new selection, sets limit and offset to the sum
 * of its timeoutMillis, and publishes the channel.
 */
package app.clean.select

import app.model.connection.TaskOptions
import app.ui.viewmodel.ChannelViewModel
import java.util.ArrayList

class SelectionReplacer(private val presenter: CleanResultObserver<*>) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        // The selection must be an ArrayList of TaskOptions, or the cast throws.
        selection as ArrayList<TaskOptions>
        with(presenter.fragment.mModel) {
            defaultChannel.children = ArrayList()
            defaultChannel.offset = 0
            defaultChannel.limit = 0
            // Example: timeouts 300 and 700 give limit and offset 1000; an empty selection leaves
            // both 0.
            for (candidate in selection) {
                defaultChannel.limit += candidate.timeoutMillis
                defaultChannel.offset += candidate.timeoutMillis
            }
            defaultChannel.children?.clear()
            defaultChannel.children?.addAll(selection)
            channelsLive.update(defaultChannel)
        }
    }
}
