/*
 * On a dialog click, calls LockScreenManager.markUnlocked(false), routes from the given
 * CardScreenFragment, then closes the fragment's host activity.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.base.BaseActivity
import app.lock.battery.events.LockScreenManager
import app.route.ActivityRouter
import app.text.decode.strings.StringDecoder

class FinishOnClickListener(@JvmField val fragment: CardScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int
    ) {
        LockScreenManager.markUnlocked(false)
        ActivityRouter.route(fragment, StringDecoder.decode(byteArrayOf(),171))
        val host = fragment.activity
        // A detached fragment has a null activity and fails this check, so only a BaseActivity
        // host is finished.
        if (host is BaseActivity) {
            host.finish()
            // Passing zero for both animations suppresses the closing transition.
            host.overridePendingTransition(0, 0)
        }
    }
}
