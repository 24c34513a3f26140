/*
 * When run, copies the host's current gold value into the award dialog's gold view.
 */
package app.gift.dialog

import app.gift.databinding.AwardDialogBinding

class GoldUpdateRunnable(private val mHost: AwardDialogFragment) : Runnable  {
    override fun run() {
       (mHost.binding as AwardDialogBinding).goldView.setGoldNum(mHost.gold)
    }
}
