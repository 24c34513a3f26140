/*
 * Passes the fragment's current selection to TaskRegistry.dispatchTo, with 4 as the fixed first
 * argument.
 */
package app.clean.select

import app.task.registry.TaskRegistry
import com.vellafen.module.tx.TxCleanFragment

class TxCleanSubmitAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        TaskRegistry.getInstance().dispatchTo(4, fragment.selected)
    }
}
