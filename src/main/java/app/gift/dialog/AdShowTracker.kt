package app.gift.dialog

import app.lottery.anim.SourceStatus

/** Reports the ads that the award dialogs show, for the game being played. */
object AdShowTracker {
    val instance: AdShowTracker get() = this

    fun onShowSuccess() = SourceStatus.reportState()
}
