package app.recycle.dialog

import ad.slot.AdResult
import app.media.Consumer

object NoOpConsumer : Consumer<AdResult> {
    override fun accept(value: AdResult?) {
        // The ad load result is ignored.
    }
}
