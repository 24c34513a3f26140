package app.gift.dialog

import app.progress.control.ProgressController

/** The award dialogs' gold: its multiplier and its payment, on the balance that [ProgressController] keeps. */
object LottieHolder {
    fun getMultiplierSource(): MultiplierSource = MultiplierSource

    object MultiplierSource {
        /** The multiplier of the balance's current stage. */
        fun getMultiplier(): Int = ProgressController.instance.pageCount

        /** Pays [gold] onto the balance. */
        fun updateGold(gold: Float) = ProgressController.instance.addProgress(gold)
    }
}
