package app.ad.loader

import ad.slot.AdResult
import app.ad.status.AdRequest
import app.media.Consumer

/** Preloads without a caller waiting: the result is only logged */
object DefaultLoadCallback : Consumer<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {
        AdLog.log(AdLog.TAG, t.toString())
    }
}
