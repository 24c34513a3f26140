package app.clean.select

import app.common.task.manager.CleanTaskManager
import com.vellafen.module.tx.TxCleanFragment

class TxCleanSubmitAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        CleanTaskManager.getInstance().dispatchTo(4, fragment.dispatchTarget)
    }
}
