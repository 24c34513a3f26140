package app.ui.builder

import ad.slot.AdSlotInfo
import android.view.View

/** The close button of a native ad view: hands the click to the ad's own close handling */
class CloseClickListener(private val slotInfo: AdSlotInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        slotInfo.clickListener?.onClick(v)
    }
}
