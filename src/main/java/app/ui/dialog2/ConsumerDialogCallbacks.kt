/*
 * Forwards dialog show and dismiss events to two optional consumers, passing true; a null consumer
 * makes that event a no-op.
 */
package app.ui.dialog2

import app.media.Consumer
import app.ui.listener.DismissListener

class ConsumerDialogCallbacks(
    val cancelAction: Consumer<Boolean>?,
    val dismissAction: Consumer<Boolean>?
) : DismissListener {

    override fun onShow() {
        cancelAction?.accept(true)
    }

    override fun onDismiss() {
        dismissAction?.accept(true)
    }
}
