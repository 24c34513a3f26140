/*
 * Callable action that dispatches the fragment's current selection to TaskRegistry under the
 * number 2.
 */
package app.clean.select

import app.task.registry.TaskRegistry
import com.vellafen.module.tx.TxCleanFragment

class CleanReportAction(private val fragment: TxCleanFragment) : () -> Unit {
  override fun invoke() {
    TaskRegistry.getInstance().dispatchTo(2, fragment.selected)
  }
}
