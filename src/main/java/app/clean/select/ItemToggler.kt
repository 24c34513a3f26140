/*
 * Toggles one TaskOptions in the fragment's default channel. Checking adds its timeoutMillis to
 * offset and puts it last in children; unchecking subtracts it and removes it. The channel is then
 * published.
 */
package app.clean.select

import app.model.connection.TaskOptions
import app.ui.viewmodel.ChannelViewModel
import com.vellafen.module.tx.TxCleanFragment

class ItemToggler(private val fragment: TxCleanFragment) : (Any?, Any?) -> Unit {
    override fun invoke(checked: Any?, item: Any?) {
        ((checked as Boolean) to (item as TaskOptions)).let { (isActive, push) ->
            with(fragment.mModel) {
                if (isActive) {
                    defaultChannel.offset += push.timeoutMillis
                    // Removing before adding keeps the option listed once, at the end.
                    if (defaultChannel.children?.contains(push) == true) {
                        defaultChannel.children?.remove(push)
                    }
                    defaultChannel.children?.add(push)
                } else {
                    defaultChannel.offset -= push.timeoutMillis
                    if (defaultChannel.children?.contains(push) == true) {
                        defaultChannel.children?.remove(push)
                    }
                }
                // Publishes the same mutated channel so observers see the new offset and children.
                channelsLive.update(defaultChannel)
            }
        }
    }
}
