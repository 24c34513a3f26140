/*
 * Confirms deletion of the dialog's items. It runs one ItemTask per item on the IO dispatcher,
 * then on the main thread notifies the dialog's listener and dismisses the dialog.
 */
package app.recycle.dialog

import android.view.View
import app.cleanup.gallery.task.TaskExecutor
import app.gallery.recycle.job.RecycledItemHolder as ItemSource
import app.cleanup.gallery.task.item.ItemTask
import app.gallery.recycle.job.CleanupJob.TaskRunner as ItemOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecycledConfirmClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabling the button stops a second tap from starting another batch while this one runs.
        v.isEnabled = false
        GlobalScope.launch(Dispatchers.IO) {
            for (data in dialog.items) {
                TaskExecutor().execute(ItemTask(ItemOperation(ItemSource(data).item)))
            }
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
