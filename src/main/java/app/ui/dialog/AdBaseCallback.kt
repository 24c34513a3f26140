package app.ui.dialog

import ad.slot.AdResult
import app.ad.loader.AdLog
import app.ad.status.AdRequest
import app.media.Consumer

/** The card screen's ad load: its result goes to the ad log; the ad shows in the screen's container by itself. */
class AdBaseCallback(private val fragment: CardScreenFragment) : Consumer<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {
        AdLog.log(AdLog.TAG, "${fragment.javaClass.simpleName}: $t")
    }
}
