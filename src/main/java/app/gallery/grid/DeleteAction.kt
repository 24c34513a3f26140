/*
 * Acts on a confirm dialog: its delete callback passes the held items, with true, to the recycled
 * manager's applySelection and then posts a BooleanFlag(true) event on the default EventBus.
 */
package app.gallery.grid

import app.gallery.recycle.model.RecycledItem
import app.recycle.dialog.RecycledConfirmDialog
import gallery.util.flag.BooleanFlag
import app.gallery.manager.RecycledManager as AdConfig
import org.greenrobot.eventbus.EventBus

class DeleteAction(val items: List<RecycledItem>) : RecycledConfirmDialog.Listener {
    /**
     * Confirming does nothing here; only delete changes state.
     */
    override fun onConfirm() {}
    override fun delete() {
        val adConfig = AdConfig.getInstance()
        adConfig.applySelection(items, true)
        EventBus.getDefault().post(BooleanFlag(true))
    }
}
