/*
 * Reports result -2 to the award dialog, then dismisses it, allowing state loss.
 */
package app.gift.dialog

class DismissRunnable(private val mHost: AwardDialogFragment) : Runnable {
    override fun run() {
        mHost.finishWithResult(-2)
        mHost.dismissAllowingStateLoss()
    }
}
