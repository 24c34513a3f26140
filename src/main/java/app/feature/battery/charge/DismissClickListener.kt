/*
 * A dialog button handler that clears the unlocked flag, routes from the owning fragment, then
 * closes its host activity with no transition.
 */
package app.feature.battery.charge

import android.content.DialogInterface
import app.base.BaseActivity
import app.lock.battery.events.LockScreenManager
import app.route.ActivityRouter
import app.text.cipher.StringDecoder

class DismissClickListener(
    private val owner: BatteryChargeFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockScreenManager.markUnlocked(false)
        ActivityRouter.route(owner, StringDecoder.decode(byteArrayOf(), 211))
        (owner.activity as? BaseActivity)?.run {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
