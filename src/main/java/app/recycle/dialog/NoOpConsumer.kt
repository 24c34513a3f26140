package app.recycle.dialog

import ad.slot.AdResult
import app.ad.status.AdRequest
import app.media.Consumer

object NoOpConsumer : Consumer<AdResult<AdRequest>> {
    override fun accept(value: AdResult<AdRequest>?) {
        // The ad load result is ignored.
    }
}
